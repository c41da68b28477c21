package app.coroutines

import kotlin.coroutines.CoroutineContext
import app.coroutines.x_2

internal val threadContextElementCheck = object : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(hasThreadContextElement: Boolean, element: CoroutineContext.Element): Boolean {
        // Seeded with false, an empty context gives false; once true it stays true.
        return hasThreadContextElement || element is x_2<*>
    }
}
