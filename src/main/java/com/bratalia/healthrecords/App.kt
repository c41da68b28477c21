/*
 * Starts the app process by hooking process and activity lifecycles, setting up analytics and
 * launching the background init job before any screen shows. ActivityStack is kept in step with
 * the activities that are alive, pushed on create and removed on destroy. The order of steps
 * matters: AppContextHolder must hold the application before the first-launch flag is read, and
 * that flag decides both what AppInitCoroutine is given and whether Umeng is fully started. The
 * init job is stored in DatabaseHolder so that a later launch can cancel a run that is still
 * active.
 */
package com.bratalia.healthrecords

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.popup.ChannelUtils
import app.stack.ActivityStack
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseApp
import com.bratalia.healthrecords.model.AppInitCoroutine
import com.bratalia.healthrecords.util.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class App : BaseApp() {

    /**
     * Created lazily, on first use in onCreate, where it is added to the process lifecycle.
     */
    private val processObserver by lazy { ProcessLifecycleObserver(this@App) }

    override fun onCreate() {
        super.onCreate()

        // 监听应用程序生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)

        // 监听 activity 生命周期
        registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                processObserver
                activity.localClassName
                val stack = ActivityStack.getInstance()
                // Each change locks the shared stack instance, so activities are added in creation
                // order and the newest one is on top.
                synchronized(stack) {
                    stack.activities.push(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                processObserver
                activity.localClassName
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                val stack = ActivityStack.getInstance()
                synchronized(stack) {
                    // Removal matches by instance, so an activity stays in the stack while it is
                    // paused or stopped and leaves only once it is destroyed.
                    stack.activities.remove(activity)
                }
            }

        })

        // 预初始化友盟基础服务
        UMPostUtils.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getUmengChannel(this))

        // Must be set before the next statement reads AppContextHolder.getApplication().
        AppContextHolder.setApplication(this)
        // Blocks the main thread until the stored value is read. A missing key gives the default
        // true, so a fresh install counts as a first launch.
        val isFirst = DataStoreUtils.readSync(
            AppContextHolder.getApplication(),
            "is_first",
            true
        ) as Boolean
        // 取消仍在运行的上一个任务
        DatabaseHolder.job?.let {
            // Only one init coroutine should run at a time, so an older job that is still active
            // is cancelled before it is replaced.
            if (it.isActive) {
                it.cancel()
            }
        }
        // Runs on the IO dispatcher and is never awaited, so onCreate returns before
        // initialisation finishes.
        DatabaseHolder.job = CoroutineScope(Dispatchers.IO).launch(
            block = AppInitCoroutine(application = this@App, isFirst = isFirst)
        )

        // 正式初始化友盟业务
        if (!isFirst) {
            // On a first launch this is skipped, and only the pre-initialisation above has run.
            UMPostUtils.initAuto(this)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
