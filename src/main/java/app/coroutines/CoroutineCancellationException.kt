package app.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal class CoroutineCancellationException(message: String, @JvmField @Transient val coroutine: Job?) : CancellationException(message){
    constructor(message: String) : this(message, null)

    /**
     * The copy keeps coroutine, turns a null message into an empty one and chains this exception
     * as its cause.
     */
    fun createCopy(): CoroutineCancellationException {
        val ex = CoroutineCancellationException(message ?: "", coroutine)
        ex.initCause(this)
        return ex
    }
}
