package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

internal val copyThreadContextFolder = object : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(
        folded: CoroutineContext,
        element1: CoroutineContext.Element
    ): CoroutineContext {
        // Applies copyForChild() to every CopyableThreadContextElement and keeps all other elements unchanged.
        return if (element1 is CopyableThreadContextElement<*>) {
            folded + element1.copyForChild()
        } else {
            folded + element1
        }
    }
}
