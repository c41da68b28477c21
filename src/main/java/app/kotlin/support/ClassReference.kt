package app.kotlin.support

import kotlin.reflect.KDeclarationContainer

/**
 * Adds access to the backing Java class on top of KDeclarationContainer.
 */
internal interface ClassReference : KDeclarationContainer {
    fun getJavaClass(): Class<*>
}
