package app.coroutines

import kotlin.coroutines.CoroutineContext
import app.coroutines.x_2

internal val copyThreadContextFolder = object : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(
        folded: CoroutineContext,
        element1: CoroutineContext.Element
    ): CoroutineContext {
        // Applies o() to every x_2 element and keeps all other elements unchanged.
        return if (element1 is x_2<*>) {
            folded + element1.o()
        } else {
            folded + element1
        }
    }
}
