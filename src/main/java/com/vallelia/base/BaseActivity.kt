/*
 * Base activity that pins the font scale to 1.0, draws content behind a transparent status bar
 * with dark icons, and schedules delayed work on a main-thread Handler. Runnables from postDelayed
 * carry the activity as their token, so onDestroy drops every one still pending. The window setup
 * in onCreate runs before super.onCreate.
 */
package com.vallelia.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs on every resources lookup. When the scale is, say, 1.3, the base context's
     * configuration is reset to 1.0 and pushed into res with the deprecated updateConfiguration
     * before res is returned.
     */
    final override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null && res.configuration.fontScale != 1f) {
            // 保持该 Activity 及其子内容不受系统「字体大小」影响
            val config = baseContext.resources.configuration
            config.fontScale = 1.0f
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    /**
     * 统一延迟任务回调管理
     * @param runnable Runnable
     * @param delayMillis Long
     * @return Boolean
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        // A negative delay is clamped to 0, so -50 runs on the next loop pass. The activity is the
        // token, which lets onDestroy cancel the runnable.
        val realDelayMillis = if (delayMillis >= 0) delayMillis else 0L
        return mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + realDelayMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Of the existing flags, only the light-status-bar bit is kept. Layout-fullscreen and
            // layout-stable let content extend under the status bar.
            decorView.systemUiVisibility = (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }else{
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        window.statusBarColor = Color.TRANSPARENT
        //透明状态栏
        val content = this.findViewById<ViewGroup>(android.R.id.content)!!
        val statusBarTag = "TAG_STATUS_BAR"
        //判断是否需要修改透明状态栏
        val statusBarView = content.findViewWithTag<View>(statusBarTag)
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            //设置虚拟状态栏
            val statusBarHeightView = View(this)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem()
                        .getIdentifier("status_bar_height", "dimen", "android")
                )
            )
            statusBarHeightView.layoutParams = lp
            statusBarHeightView.setBackgroundColor(Color.TRANSPARENT)
            statusBarHeightView.tag = statusBarTag
            content.addView(statusBarHeightView)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = window.decorView
            // On API 23 and up, the light-status-bar flag is set here regardless of the earlier
            // mask, which gives dark status bar icons.
            view?.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消异步任务
        mainHandler.removeCallbacksAndMessages(this)
    }
}
