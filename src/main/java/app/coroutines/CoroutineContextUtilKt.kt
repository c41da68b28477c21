package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import app.coroutines.b2
import app.coroutines.c2
import app.coroutines.l0_2
import app.coroutines.x_2

/**
 * Merges contexts [context] and [addedContext] with respect to [x_2] elements that might be present in either context.
 * Returns the resulting merged context.
 */
internal fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasElements = context.fold(false, threadContextElementCheck)
    val hasElements2 = addedContext.fold(false, threadContextElementCheck)
    // With no x_2 element on either side a plain plus suffices; on a shared key the element from
    // addedContext wins.
    if (!hasElements && !hasElements2) return context + addedContext
    var leftoverContext = addedContext
    return context.fold<CoroutineContext>(EmptyCoroutineContext) { folded, element ->
        if (element !is x_2<*>) {
            folded + element
        } else {
            if (leftoverContext[element.key] == null) {
                val elementCopy = if (isNewCoroutine) element.o() else element
                folded + elementCopy
            } else {
                // A key present on both sides is dropped from leftoverContext, so only the x()
                // result stays.
                leftoverContext = leftoverContext.minusKey(element.key)
                val updated = element.x()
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

@Suppress("unused")
internal fun updateThreadContext(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): b2<*>? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[c2.a] != null)  {
        var uCont: CoroutineStackFrame = continuation
        var update: b2<*>? = null
        // Walk up the caller frames until an l0_2 frame is reached
        while (uCont !is l0_2<*>) {
            // Stops at the first b2 caller, at an l0_2 frame or where no caller frame exists; the
            // starting frame itself is never returned.
            uCont = uCont.callerFrame ?: break
            if (uCont is b2<*>) {
                update = uCont
                break
            }
        }
        update?.i0(context, oldValue)
        return update
    }
    return null
}
