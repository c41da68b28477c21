package app.kotlin.support

import j1.d_2

/**
 * Adds access to the backing Java class on top of d_2.
 */
internal interface ClassReference : d_2 {
    fun getJavaClass(): Class<*>
}
