package app.coroutines

import java.util.concurrent.CancellationException
import app.coroutines.g1_2

internal class CoroutineCancellationException(message: String, @JvmField @Transient val coroutine: g1_2?) : CancellationException(message){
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
