package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Merges contexts [context] and [addedContext] with respect to [CopyableThreadContextElement] elements that might be present in either context.
 * Returns the resulting merged context.
 */
internal fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasElements = context.fold(false, threadContextElementCheck)
    val hasElements2 = addedContext.fold(false, threadContextElementCheck)
    // With no CopyableThreadContextElement on either side a plain plus suffices; on a shared key the element from
    // addedContext wins.
    if (!hasElements && !hasElements2) return context + addedContext
    var leftoverContext = addedContext
    return context.fold<CoroutineContext>(EmptyCoroutineContext) { folded, element ->
        if (element !is CopyableThreadContextElement<*>) {
            folded + element
        } else {
            val newElement = leftoverContext[element.key]
            if (newElement == null) {
                val elementCopy = if (isNewCoroutine) element.copyForChild() else element
                folded + elementCopy
            } else {
                // A key present on both sides is dropped from leftoverContext, so only the
                // mergeForChild() result stays.
                leftoverContext = leftoverContext.minusKey(element.key)
                val updated = element.mergeForChild(newElement)
                folded + updated
            }
        }
    }.let {
        if (hasElements2) {
            // hasElements2 covers all of addedContext, so the folder may run even when only plain
            // elements are left over.
            it + leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, copyThreadContextFolder)
        } else {
            it + leftoverContext
        }
    }
}
