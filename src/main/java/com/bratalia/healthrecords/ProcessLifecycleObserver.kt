/*
 * Logs each process-level lifecycle event that ProcessLifecycleOwner delivers, and clears a
 * first-start flag.
 */
package com.bratalia.healthrecords

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProcessLifecycleObserver(application: App) : DefaultLifecycleObserver {
    /**
     * Stays true until the first onStart and is never set back, so every later start sees false.
     */
    private var isFirstStart = true

    override fun onCreate(owner: LifecycleOwner) {
        Log.e("AppObserver", "onCreate")
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.e("AppObserver", "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.e("AppObserver", "onPause")
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isFirstStart) {
            isFirstStart = false
        }
        Log.e("AppObserver", "onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.e("AppObserver", "onStop")
        System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
