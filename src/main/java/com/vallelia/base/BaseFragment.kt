/*
 * Fragment base that records the host AppCompatActivity in onAttach and exposes its application
 * context. On destroy it removes main-handler messages that were posted with this fragment as the
 * token. hostActivity and appContext throw UninitializedPropertyAccessException if read before
 * attach.
 */
package com.vallelia.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    lateinit var hostActivity: AppCompatActivity
    val appContext: Context
        get() = hostActivity.applicationContext

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // 类型增加了强制类型转换的检查，如果一个BaseFragment被加入到非AppCompatActivity的上下文中，运行时就会因为类型转换失败抛出ClassCastException。这意味着，
        // BaseFragment的使用场景存在，其只能依附于AppCompatActivity。这是一个强假设。
        hostActivity = (context as AppCompatActivity)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // 取消异步任务
        mainHandler.removeCallbacksAndMessages(this)
    }
}
