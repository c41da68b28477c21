/*
 * Shows the health tab from the fragment_main_health layout. Clicks from that layout reach
 * clickHandler through the clickProxy binding variable.
 */
package com.bratalia.healthrecords.ui.main.health

import binding.BindingConfig
import binding.ClickHandler
import com.vallelia.base.BaseDataBindingFragment
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import app.popup.DispatchClickListener

class HealthFragment : BaseDataBindingFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val clickHandler by lazy { ClickHandler() }


    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.fragment_main_health
            addBindingParam(BR.clickProxy, clickHandler)

        }
    }

    override fun initListeners() {
        // Clicks are routed to a DispatchClickListener built with this fragment and the value 6.
        clickHandler.setOnClickListener(DispatchClickListener(this, 6))
    }


}
