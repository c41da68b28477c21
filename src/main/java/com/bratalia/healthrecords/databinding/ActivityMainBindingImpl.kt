/*
 * Binds the main screen's three tab labels and its ViewPager2 to a click handler and to the
 * observable state fields of a MainUIStates object. Each setter or state change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those flags under the
 * lock and updates only the views whose bits are set. Bits 0x1 to 0x10 are the five state fields,
 * registered through updateRegistration so that their changes come back through onFieldChange. Bit
 * 0x20 is the click handler, 0x40 the uiStates object itself and 0x80 a full invalidation.
 */
package com.bratalia.healthrecords.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.vallelia.base.State
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.commonadapter.MainPagerAdapter
import com.bratalia.healthrecords.ui.main.MainActivity
import binding.ClickHandler

/**
 * The views come from the array mapBindings fills. bindings[0] is the root layout, and the other
 * slots are cast to the view types the base class expects.
 */
class ActivityMainBindingImpl private constructor(bindingComponent: DataBindingComponent?,  root: View,  bindings: Array<Any?>) :
    ActivityMainBinding(bindingComponent, root, bindings[3] as TextView, bindings[4] as TextView, bindings[2] as TextView, bindings[1] as ViewPager2
) {
    /**
     * mapBindings resolves the views under root into a six-slot array, consulting sViewsWithIds,
     * before the private constructor casts its slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))
    /**
     * Starts with every bit set, but the invalidateAll call in init replaces it with 0x80 before
     * the first bind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Clears the tag on each bound view once the views are resolved, ties the root to this
     * binding, then schedules the first full bind.
     */
    init {
        homeTab.tag = null
        statsTab.tag = null
        recordTab.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        pager.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Any unprocessed bit means executeBindings still has work to do; the flags are read under the
     * same lock the setters write with.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets only the 0x80 bit, and every mask tested in executeBindings includes 0x80, so this
     * alone refreshes all views and also turns off swiping on the pager.
     */
    override fun invalidateAll() {
        synchronized(this) {
        mDirtyFlags = 128
               }
        requestRebind()
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.pager, 5)
        }

           /**
            * Each local id is the updateRegistration slot used in executeBindings and maps to the
            * dirty bit 1 shl id; for example, id 3 (fragments) sets 0x8.
            */
           private const val LOCAL_FIELD_ID_UI_STATES_SELECTED_TAB = 0
          private const val LOCAL_FIELD_ID_UI_STATES_TEXT_COLOR = 1
          private const val LOCAL_FIELD_ID_UI_STATES_INACTIVE_COLOR = 2
          private const val LOCAL_FIELD_ID_UI_STATES_FRAGMENTS = 3
          private const val LOCAL_FIELD_ID_UI_STATES_ACTIVE_COLOR = 4
    }
    /**
     * Called when a registered state object changes; an unknown id returns false, so no rebind is
     * requested.
     */
    override fun onFieldChange( localFieldId: Int,  `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_ID_UI_STATES_SELECTED_TAB -> {
                return onChangeUiStatesSelectedTab((`object` as State<*>?), fieldId)
            }
            LOCAL_FIELD_ID_UI_STATES_TEXT_COLOR -> {
                return onChangeUiStatesTextColor((`object` as State<*>?), fieldId)
            }
            LOCAL_FIELD_ID_UI_STATES_INACTIVE_COLOR -> {
                return onChangeUiStatesInactiveColor((`object` as State<*>?), fieldId)
            }
            LOCAL_FIELD_ID_UI_STATES_FRAGMENTS -> {
                return onChangeUiStatesFragments((`object` as State<*>?), fieldId)
            }
            LOCAL_FIELD_ID_UI_STATES_ACTIVE_COLOR -> {
                return onChangeUiStatesActiveColor((`object` as State<*>?), fieldId)
            }
        }
        return false
    }

    /**
     * Only a change reported as BR._all marks the field dirty, and any other fieldId returns
     * false. The four handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeUiStatesSelectedTab( State: State<*>?,  fieldId: Int): Boolean {
        if (fieldId === BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesTextColor( State: State<*>?,  fieldId: Int): Boolean {
        if (fieldId === BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesInactiveColor( State: State<*>?,  fieldId: Int): Boolean {
        if (fieldId === BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesFragments( State: State<*>?,  fieldId: Int): Boolean {
        if (fieldId === BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesActiveColor( State: State<*>?,  fieldId: Int): Boolean {
        if (fieldId === BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Ids 10 and 36 are the same values the setters pass to notifyPropertyChanged; any other id
     * leaves the binding untouched and returns false.
     */
    override fun setVariable( variableId: Int,  variable: Any?): Boolean  {
        var variableSet = true
        if (10 == variableId) {
            setClickHandler(variable as ClickHandler?)
        }
        else if (36 == variableId) {
            setUiStates(variable as MainActivity.MainUIStates?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x20 only affects the three tab click listeners. It lies outside 0xdf, so no state field
     * is re-read.
     */
    private fun setClickHandler( ClickHandler: ClickHandler?) {
        this.clickHandler = ClickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is part of every state mask from 0xc1 to 0xd0, so the next bind re-reads and
     * re-registers all five fields from the new object. A null object yields 0 for each color and
     * for the tab, and null fragments.
     */
    private fun setUiStates( UiState: MainActivity.MainUIStates?) {
        this.uiStates = UiState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared in one locked step, so a change that arrives during a bind sets
     * fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var statesFragments: HashMap<Int, Fragment>? = null
        var statesTextColor = 0
        var statesSelectedTab = 0
        var statesInactiveColor = 0
        var statesActiveColor = 0
        // Read on every pass, but only applied when 0x20 or 0x80 is set.
        val clickHandlerClickListener = if (clickHandler != null) clickHandler!!.clickListener else null
        // 0xdf covers every bit except the click handler's 0x20. For example, after a selectedTab
        // change alone dirtyFlags is 0x1, so only the 0xc1 blocks run and only currentItem is
        // updated.
        if (dirtyFlags and 0xdfL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                                    val selectedTab = uiStates?.selectedTab
                                    updateRegistration(0, selectedTab)
                                    // safeUnbox turns a missing state or a null value into 0.
                                    statesSelectedTab = safeUnbox(selectedTab?.get())
            }
              if (dirtyFlags and 0xc2L != 0L) {
                                    val textColor = uiStates?.textColor
                                    updateRegistration(1, textColor)
                                    statesTextColor = safeUnbox(textColor?.get())
            }
              if (dirtyFlags and 0xc4L != 0L) {
                                    val inactiveColor = uiStates?.inactiveColor
                                    updateRegistration(2, inactiveColor)
                                    statesInactiveColor = safeUnbox(inactiveColor?.get())
            }
              if (dirtyFlags and 0xc8L != 0L) {
                                    val fragments = uiStates?.fragments
                                    updateRegistration(3, fragments)
                                    statesFragments = fragments?.get()
            }
              if (dirtyFlags and 0xd0L != 0L) {
                                    val activeColor = uiStates?.activeColor
                                    updateRegistration(4, activeColor)
                                    statesActiveColor = safeUnbox(activeColor?.get())
            }
        }
        if (dirtyFlags and 0xa0L != 0L) {
                        homeTab.setOnClickListener(clickHandlerClickListener)
            statsTab.setOnClickListener(clickHandlerClickListener)
            recordTab.setOnClickListener(clickHandlerClickListener)
        }

          // Each tab takes its color from a different state field: home from inactiveColor, stats
          // from textColor and record from activeColor.
          if (dirtyFlags and 0xc4L != 0L) {
                        this.homeTab.setTextColor(statesInactiveColor)
        }
          if (dirtyFlags and 0xc2L != 0L) {
                        this.statsTab.setTextColor(statesTextColor)
        }
          if (dirtyFlags and 0xd0L != 0L) {
                        this.recordTab.setTextColor(statesActiveColor)
        }
          if (dirtyFlags and 0xc8L != 0L) {
            // A null or empty map leaves the current adapter in place. The pager's context must be
            // a FragmentActivity for the cast to succeed.
            if (statesFragments != null && statesFragments.isNotEmpty()) {                pager.offscreenPageLimit = 2
                pager.adapter = MainPagerAdapter(pager.context as FragmentActivity, statesFragments)
            }

        }
          // Runs after the adapter block, so when both are dirty on the same pass the tab index is
          // applied to the new adapter.
          if (dirtyFlags and 0xc1L != 0L) {
                        this.pager.currentItem = statesSelectedTab
        }
          // Swiping is turned off only on a full invalidation, so pages change only through
          // currentItem.
          if (dirtyFlags and 0x80L != 0L) {
                        this.pager.isUserInputEnabled = false
        }
    }


}
