/*
 * Settings screen driven by data binding: getBindingConfig gives the layout one ClickHandler and a
 * state holder whose versionInfo shows the version name, two spaces, then a channel string from
 * ChannelUtils. initObservers attaches a DispatchClickListener to that same handler, so clicks
 * bound in the layout go through it.
 */
package com.bratalia.healthrecords.ui.setting

import androidx.activity.viewModels
import binding.BindingConfig
import binding.ClickHandler
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.util.AppContextHolder
import app.popup.ChannelUtils
import app.popup.DispatchClickListener

class SettingActivity : BaseDataBindingActivity() {

    class SettingUIStates: StateHolder() {
        @JvmField
        val versionInfo: State<String> = State(AppContextHolder.getApplication()!!.let {
            val pn = it.packageName
            val info = it.packageManager
            "${try { info.getPackageInfo(pn, 0).versionName } catch (e: Exception) {""}}  ${ChannelUtils.getUmengChannel(it)}"
        })
    }

    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_setting
        // This is the same ClickHandler that initObservers routes to DispatchClickListener's default branch.
        addBindingParam(BR.clickProxy, clickHandler)
        addBindingParam(BR.state, model)
    }

    private val model by viewModels<SettingUIStates>()
    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 18))
    }
    override fun initView() {
    }
    /**
     * Being lazy, this is one instance no matter whether getBindingConfig or initObservers touches
     * it first.
     */
    private val clickHandler by lazy { ClickHandler() }
    override fun initData() {
    }

}
