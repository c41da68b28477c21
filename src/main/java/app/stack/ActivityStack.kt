package app.stack

import android.app.Activity
import java.util.Stack

/**
 * The activities that are alive, pushed on create and removed on destroy by App.
 */
object ActivityStack {
    val activities = Stack<Activity>()

    @JvmStatic
    fun getInstance() = this

    /**
     * Finishes every open activity of the given classes.
     */
    fun finishActivities(vararg classes: Class<*>) {
        synchronized(this) { activities.filter { it.javaClass in classes } }.forEach { it.finish() }
    }
}
