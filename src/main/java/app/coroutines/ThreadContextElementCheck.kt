package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

internal val threadContextElementCheck = object : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(hasThreadContextElement: Boolean, element: CoroutineContext.Element): Boolean {
        // Seeded with false, an empty context gives false; once true it stays true.
        return hasThreadContextElement || element is CopyableThreadContextElement<*>
    }
}
