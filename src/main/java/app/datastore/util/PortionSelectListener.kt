package app.datastore.util

/**
 * Receives the chosen portion position.
 */
interface PortionSelectListener {
    fun onPortionSelected(position: Int)
}
