/*
 * Hosts the record tab from the fragment_main_record layout. Its layout is bound to a click proxy
 * and to a small state holder that exposes a loading flag.
 */
package com.bratalia.healthrecords.ui.main.record

import androidx.fragment.app.viewModels
import binding.BindingConfig
import binding.ClickHandler
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import app.popup.DispatchClickListener

class RecordFragment : BaseDataBindingFragment() {


    companion object {
        const val DEFAULT_MODE = 0
    }

    private val clickHandler by lazy { ClickHandler() }

    /**
     * viewModels() scopes the state holder to this fragment, so the same instance is kept across
     * view recreation.
     */
    private val viewModel: RecordFragmentUIStates by viewModels()
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.fragment_main_record
            addBindingParam(BR.clickProxy, clickHandler)
            // The layout reads the state holder through the state binding variable.
            addBindingParam(BR.state, viewModel)
        }
    }

    override fun initListeners() {
        // Clicks from the clickProxy binding are dispatched with this fragment and the value 8.
        clickHandler.setOnClickListener(DispatchClickListener(this, 8))
    }

    override fun initView() {

    }

    override fun onResumeLoad() {

    }

    override fun initData() {
    }

    /**
     * Holds the UI state bound into the layout. The loading flag starts as false.
     */
    class RecordFragmentUIStates : StateHolder() {
        val loading = State(false)
    }
}
