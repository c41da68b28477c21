package app.datastore.util

/**
 * Receives the chosen date as a Long.
 */
interface DateSelectListener {
    fun onDateSelected(date: Long)
}
