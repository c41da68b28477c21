package com.bratalia.healthrecords.appevent

import app.variants.Variants
import com.vallelia.base.MviDispatcher

class AppMessenger : MviDispatcher<Variants>() {
    /**
     * A null value is passed on to sendEvent unchanged.
     */
    override suspend fun dispatchEvent(variants: Variants?) {
        sendEvent(variants)
    }
}
