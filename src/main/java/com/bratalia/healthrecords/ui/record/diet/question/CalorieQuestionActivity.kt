/*
 * Shows the calorie question screen. The layout's clickProxy is bound to a ClickHandler, and
 * initObservers routes that handler's clicks through a DispatchClickListener built with this
 * activity and code 11.
 */
package com.bratalia.healthrecords.ui.record.diet.question

import app.popup.DispatchClickListener
import com.vallelia.base.BaseDataBindingActivity
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import binding.BindingConfig
import binding.ClickHandler

class CalorieQuestionActivity : BaseDataBindingActivity() {

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.activity_record_diet_calorie_question
            addBindingParam(BR.clickProxy, clickHandler)
        }
    }

    /**
     * Lazy, so getBindingConfig and initObservers share the same handler instance.
     */
    private val clickHandler by lazy { ClickHandler() }

    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 11))
    }
}
