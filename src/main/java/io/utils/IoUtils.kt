package io.utils

import java.io.Closeable

object IoUtils {

    @JvmStatic
    fun Closeable?.closeSafely(e: Throwable?) {
        when {
            // A null receiver is a no-op. Otherwise close runs once either way.
            this == null -> return
            e == null -> close()
            else -> {
                // A close error during an earlier failure is attached to e as suppressed, so e
                // stays the primary exception.
                try {
                    close()
                } catch (closeException: Throwable) {
                    e.addSuppressed(closeException)
                }
            }
        }
    }
}
