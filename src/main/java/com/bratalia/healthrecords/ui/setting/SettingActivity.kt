package com.bratalia.healthrecords.ui.setting

import android.view.View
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

class SettingActivity : BaseDataBindingActivity() {

    class SettingUIStates: StateHolder() {
        /**
         * Built once when the state holder is created. If the package lookup throws, the version
         * part is empty but the channel is still shown after the two spaces.
         */
        val versionInfo: State<String> = State(AppContextHolder.application.let {
            val pn = it.packageName
            val info = it.packageManager
            "${try { info.getPackageInfo(pn, 0).versionName } catch (e: Exception) {""}}  ${ChannelUtils.getUmengChannel(it)}"
        })
    }

    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_setting_activity
        // This is the same ClickHandler that initObservers routes to handleClick.
        addBindingParam(BR.clickProxy, settingItemView)
        addBindingParam(BR.state, model)
    }

    private val model by viewModels<SettingUIStates>()
    override fun initObservers() {
        settingItemView.setOnClickListener(::handleClick)
    }
    private fun handleClick(view: View) {
    }
    override fun initView() {
    }
    private val settingItemView by lazy { ClickHandler() }
    override fun initData() {
    }

}
