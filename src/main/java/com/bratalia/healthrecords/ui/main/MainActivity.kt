/*
 * Screen state lives in MainUIStates, got through viewModels() so it outlasts configuration
 * changes, and reaches the layout as the state binding parameter beside a click handler. initView
 * fills the fragment map keyed 0 to 2 to match selectedTab values. initObservers gives the click
 * handler a DispatchClickListener built from this activity and 5.
 */
package com.bratalia.healthrecords.ui.main

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import binding.BindingConfig
import binding.ClickHandler
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.ui.main.calendar.CalendarFragment
import com.bratalia.healthrecords.ui.main.health.HealthFragment
import com.bratalia.healthrecords.ui.main.record.RecordFragment
import app.popup.DispatchClickListener

class MainActivity : BaseDataBindingActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    class MainUIStates : StateHolder() {
        // The colours of the Record, Calendar and Health tabs, in that order (ActivityMainBindingImpl).
        @JvmField
        val activeColor = State(Color.parseColor("#3CC55D"))
        @JvmField
        val inactiveColor = State(Color.parseColor("#718096"))
        @JvmField
        val textColor = State(Color.parseColor("#718096"))

        @JvmField
        val selectedTab = State(DEFAULT_TAB)
        /**
         * Keys match selectedTab values; the map starts empty and stays empty until initView
         * replaces it.
         */
        val fragments = State(hashMapOf<Int, Fragment>())
    }

    private val viewModel: MainUIStates by viewModels()
    private val clickHandler: ClickHandler by lazy { ClickHandler() }
    /**
     * These ints repeat the hex values of activeColor and inactiveColor but sit outside the state
     * holder and are not passed to the binding config.
     */
    val selectedColor = Color.parseColor("#3CC55D")
    val unselectedColor = Color.parseColor("#718096")

    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_main
        addBindingParam(BR.clickProxy, clickHandler)
        addBindingParam(BR.state, getUiStates())
    }

    override fun initData() {
    }

    override fun initView() {
        // Each call builds new fragment instances, so DEFAULT_TAB of 0 maps to RecordFragment, 1
        // to CalendarFragment and 2 to HealthFragment.
        fun getFragmentsMap(): HashMap<Int, Fragment> {
            return hashMapOf<Int, Fragment>().apply {
                set(0, RecordFragment())
                set(1, CalendarFragment())
                set(2, HealthFragment())
            }
        }
        getUiStates().apply {
            fragments.set(getFragmentsMap())
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initObservers() {
        // The lazy clickHandler is the same instance handed to the binding as clickProxy, so this
        // listener receives the clicks the layout sends through it.
        clickHandler.setOnClickListener(
            DispatchClickListener(this, 5)
        )
    }

    fun getUiStates(): MainUIStates = viewModel
}
