/*
 * Application that is itself a ViewModelStoreOwner. Its store is created lazily on first access
 * and lives as long as the process, so ViewModels obtained from it are shared app-wide.
 */
package com.vallelia.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * BaseApp 作为应用级的 ViewModelStoreOwner，用于获取单例的ViewModel
 */
open class BaseApp : Application(), ViewModelStoreOwner {
    @JvmField
    val viewModelStoreLazy = lazy { ViewModelStore() }
    final override val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value
}
