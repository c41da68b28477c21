package com.bratalia.healthrecords.appevent

import app.variants.Variants
import com.vallelia.base.MviDispatcher

class AppMessenger : MviDispatcher<Variants>() {
    /**
     * Every event sent is passed on to all observers unchanged.
     */
    override suspend fun handleAction(variants: Variants) {
        sendResult(variants)
    }
}
