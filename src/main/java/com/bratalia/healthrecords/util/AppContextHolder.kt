/*
 * Supplies one process-wide Application, cached in a static field. When nothing is cached,
 * getApplication asks ApplicationLocator, which reaches the running Application by reflection on
 * the framework's ActivityThread, and stores the result through setApplication. setApplication can
 * also be called directly to register or replace the instance.
 */
package com.bratalia.healthrecords.util

import android.annotation.SuppressLint
import android.app.Application
import java.lang.reflect.InvocationTargetException

/**
 *
 *  初始化 Application上下文
 *
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    /**
     * Cached instance; null until the first getApplication or setApplication call.
     */
    private var application: Application? = null

    fun getApplication(): Application? {
        if (application != null) return application

        // Throws NullPointerException instead of returning null when the lookup fails, so a call
        // that returns always caches a non-null value first.
        val app = ApplicationLocator.application
        setApplication(app)

        return app
    }

    object ApplicationLocator {

        @JvmStatic
        val application: Application
            get() {
                return try {
                    val activityThread = Class.forName("android.app.ActivityThread")
                    val thread = activityThread.getMethod("currentActivityThread").invoke(null)
                    val app = activityThread.getMethod("getApplication").invoke(thread)
                        ?: throw NullPointerException("u should init first")
                    // Each of the four reflection failures below is printed and then rethrown as
                    // NullPointerException.
                    app as Application
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                }
            }
    }

    fun setApplication(app: Application?) {
        if (application == null) {
            application = app ?: ApplicationLocator.application
        } else {
            // Once set, the cache changes only for a non-null app of a different runtime class;
            // null or an instance of the same class keeps the old one.
            if (app != null && app.javaClass != application!!.javaClass) {
                application = app
            }
        }
    }
}
