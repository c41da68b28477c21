/*
 * Data-binding activity base. onCreate inflates the layout from getBindingConfig, binds its
 * variables, then calls initView, initData and initObservers in that order. getMessengerViewModel
 * hands out the AppMessenger ViewModel from the application-scoped store, so every activity sees
 * the same instance.
 */
package com.vallelia.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.BindingConfig
import com.bratalia.healthrecords.appevent.AppMessenger

abstract class BaseDataBindingActivity : BaseActivity() {
    @JvmField
    var viewModelProvider: ViewModelProvider? = null
    @JvmField
    var binding: ViewDataBinding? = null

    /**
     * Builds the provider once, scoped to BaseApp rather than to this activity. The cast needs the
     * Application to be a BaseApp, and later calls reuse the cached provider.
     */
    fun getMessengerViewModel(): ViewModel {
        if (viewModelProvider == null) {
            val baseApp = application as BaseApp
            val application = this.application
                ?: throw IllegalStateException(
                    "Your activity/fragment is not yet attached to "
                            + "Application. You can't request ViewModel before onCreate call."
                )
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            viewModelProvider = ViewModelProvider(baseApp, factory)
        }
        return viewModelProvider!![AppMessenger::class.java]
    }

    /**
     * 在oncreate中返回databinding所需要的BindingConfig
     *
     * @return BindingConfig
     */
    abstract fun getBindingConfig(): BindingConfig

    /**
     * call When initialization is required
     */
    open fun initView() {}

    /**
     * call When initialization is required
     */
    open fun initObservers() {}

    /**
     * 初始化数据
     *
     */
    open fun initData() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = getBindingConfig()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, config.layoutId)

        binding.lifecycleOwner = this

        // Variable id DEFAULT_VALUE (0) is bound to null first, so a config entry with the same id
        // overwrites it.
        binding.setVariable(BaseDataBindingFragment.DEFAULT_VALUE, null)
        val variables = config.variables
        val size = variables.size()
        for (i in 0 until size) {
            binding.setVariable(variables.keyAt(i), variables.valueAt(i))
        }
        this.binding = binding

        initView()

        initData()

        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound and the field is cleared, so code that reads binding after
        // destruction gets null.
        binding?.unbind()
        binding = null
    }
}
