/*
 * Stand-in for the com.dotools.umlibrary analytics wrapper (Umeng): no analytics service is reached;
 * events are written to the log once initAuto has started it, and dropped before.
 */
package com.dotools.umlibrary

import android.content.Context
import android.util.Log

object UMPostUtils {
    private const val TAG = "UMPostUtils"
    private var started = false

    interface OnGetOaidCallback {
        fun onGetOaid(oaid: String)
    }

    fun preInit(context: Context, appKey: String, channel: String) {
        Log.i(TAG, "preInit channel=$channel")
    }

    fun initAuto(context: Context) {
        started = true
    }

    fun onEvent(context: Context, event: String) {
        if (started) Log.i(TAG, event)
    }

    fun onEventMap(context: Context, event: String, values: Map<String, String>) {
        if (started) Log.i(TAG, "$event $values")
    }

    @JvmStatic
    fun notifyOaid(callback: OnGetOaidCallback, oaid: String) = callback.onGetOaid(oaid)

    @JvmStatic
    fun deliverOaid(callback: OnGetOaidCallback, oaid: String) = callback.onGetOaid(oaid)

    @JvmStatic
    fun forwardOaid(callback: OnGetOaidCallback, oaid: String) = callback.onGetOaid(oaid)
}
