/*
 * Supplies ViewPager2 pages from a position-to-Fragment map, returning the caller's prebuilt
 * instances.
 */
package com.bratalia.healthrecords.commonadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(
    activity: FragmentActivity, fragments: HashMap<Int, Fragment>
) : FragmentStateAdapter(activity) {

    private val fragments: Map<Int, Fragment> = fragments

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Each map key must equal its position. Keys 0, 1 and 2 give a count of 3 and all resolve, but
     * keys 0 and 2 give a count of 2, so position 1 throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
            ?: throw java.lang.IllegalStateException("请确保fragments数据源和viewpager2的index匹配")
    }

}
