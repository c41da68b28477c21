/*
 * Shows one day's diet records in three meal sections: breakfast, lunch and dinner. Each section
 * has its own list adapter, visibility flag and a title holding the summed heat. init inflates the
 * data-binding layout and starts every title at "0". setDietData then reads the meal map and hides
 * sections with no entry; for each meal present it creates that meal's adapter on first use, fills
 * it and recomputes the title. The click listener is kept in mListener so adapters built later
 * receive it, and it is also pushed to adapters already built, so setItemClickListener and
 * setDietData may be called in either order.
 */
package com.bratalia.healthrecords.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ViewDayDietRecordListBinding
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.ui.adapter.DietRecordItemListAdapter
import ui.listeners.DietRecordListener

/**
 * 日饮食摄入信息列表
 */
class DayDietRecordListView : ConstraintLayout {
    private lateinit var bind: ViewDayDietRecordListBinding

    private var breakfastAdapter: DietRecordItemListAdapter? = null

    private var lunchAdapter: DietRecordItemListAdapter? = null

    private var dinnerAdapter: DietRecordItemListAdapter? = null

    private var mListener: DietRecordListener? = null

    private var mBreakfastHeat: String = "0"

    private var mLunchHeat: String = "0"

    private var mDinnerHeat: String = "0"

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * Adds up the heat of every record and returns it as text; for example, heats 120 and 80 give
     * "200", and an empty list gives "0".
     */
    private fun getHeat(infoList: ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>): String {
        var h = 0
        infoList.forEach {
            h += it.heat
        }
        return h.toString()
    }

    private fun init(context: Context) {
        // With attachToParent false the root is not attached during inflation, so addView adds it
        // as a child exactly once.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_day_diet_record_list, this, false)
        addView(bind.root)

        // Breakfast is bound to firstSection, lunch to thirdSection and dinner to secondSection;
        // setDietData keeps the same pairing.
        bind.firstSectionTitle = mBreakfastHeat
        bind.thirdSectionTitle = mLunchHeat
        bind.secondSectionTitle = mDinnerHeat
        // Applies the initial titles at once instead of on the next binding pass.
        bind.executePendingBindings()
    }

    fun setDietData(show: DietRecordItemDataShow?) {
        // A null show, or a show whose dataMap is null, leaves every section exactly as it was.
        if (show == null) return

        val map = show.dataMap
        // An empty map hides all three sections and clears records held by adapters built in
        // earlier calls.
        if (map != null && map.isEmpty()) {
            // 一顿都没吃
            bind.firstSectionVisible = false
            bind.thirdSectionVisible = false
            bind.secondSectionVisible = false

            breakfastAdapter?.showRecords = null
            lunchAdapter?.showRecords = null
            dinnerAdapter?.showRecords = null

            return
        }

        // A meal missing from the map is hidden and emptied, but its title keeps whatever value it
        // had before.
        if (map != null && !map.containsKey(DietTypeEnum.BREAKFAST)) {
            bind.firstSectionVisible = false

            breakfastAdapter?.showRecords = null
        }

        if (map != null && !map.containsKey(DietTypeEnum.LUNCH)) {
            bind.thirdSectionVisible = false

            lunchAdapter?.showRecords = null
        }

        if (map != null && !map.containsKey(DietTypeEnum.DINNER)) {
            bind.secondSectionVisible = false

            dinnerAdapter?.showRecords = null
        }

        map?.forEach { entry ->
            when(entry.key) {
                DietTypeEnum.BREAKFAST ->{
                    // A meal present with an empty list is hidden as well, yet its records are
                    // still replaced and its title becomes "0".
                    bind.firstSectionVisible = entry.value.isNotEmpty()

                    // Each adapter is created and bound only once, taking the listener current at
                    // that moment; later calls just replace showRecords.
                    if (breakfastAdapter == null) {
                        breakfastAdapter = DietRecordItemListAdapter(entry.key).apply {
                            setOnClickListener(mListener)
                        }
                        bind.firstSectionAdapter = breakfastAdapter
                    }
                    breakfastAdapter?.showRecords = entry.value

                    bind.firstSectionTitle = getHeat(entry.value)
                }
                DietTypeEnum.LUNCH -> {
                    bind.thirdSectionVisible = entry.value.isNotEmpty()

                    if (lunchAdapter == null) {
                        lunchAdapter = DietRecordItemListAdapter(entry.key).apply {
                            setOnClickListener(mListener)
                        }
                        bind.thirdSectionAdapter = lunchAdapter
                    }
                    lunchAdapter?.showRecords = entry.value

                    bind.thirdSectionTitle = getHeat(entry.value)
                }
                DietTypeEnum.DINNER -> {
                    bind.secondSectionVisible = entry.value.isNotEmpty()

                    if (dinnerAdapter == null) {
                        dinnerAdapter = DietRecordItemListAdapter(entry.key).apply {
                            setOnClickListener(mListener)
                        }
                        bind.secondSectionAdapter = dinnerAdapter
                    }
                    dinnerAdapter?.showRecords = entry.value

                    bind.secondSectionTitle = getHeat(entry.value)
                }
                else -> {}
            }
        }
    }

    /**
     * Passing null is stored and forwarded to every existing adapter in the same way as a real
     * listener.
     */
    fun setItemClickListener(listener: DietRecordListener?) {
        mListener = listener
        breakfastAdapter?.setOnClickListener(mListener)
        lunchAdapter?.setOnClickListener(mListener)
        dinnerAdapter?.setOnClickListener(mListener)
    }
}
