package com.vallelia.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A screen sends inputs with [input]; the subclass does the work in [handleAction] and hands its
 * results to [sendResult]; screens receive them through [output].
 */
open class MviDispatcher<T> : ViewModel() {
    /**
     * Results sent while nobody observes are dropped; a slow observer loses the oldest first.
     */
    private val results = MutableSharedFlow<T>(
        extraBufferCapacity = QUEUE_LENGTH,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The observer runs on the main thread for every result until [owner] is destroyed, also while
     * it is stopped, so a screen under another one still hears what that one sends.
     */
    fun output(owner: LifecycleOwner, observer: (T) -> Unit) {
        owner.lifecycleScope.launch {
            results.collect { observer(it) }
        }
    }

    /**
     * Runs [handleAction] in viewModelScope, so the work stops when the ViewModel is cleared.
     */
    fun input(event: T) {
        viewModelScope.launch { handleAction(event) }
    }

    /**
     * Each dispatcher overrides this to handle an input.
     */
    open suspend fun handleAction(event: T) {}

    fun sendResult(event: T) {
        results.tryEmit(event)
    }

    private companion object {
        const val QUEUE_LENGTH = 10
    }
}
