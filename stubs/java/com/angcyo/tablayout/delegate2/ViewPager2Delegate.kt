// Stand-in for com.angcyo.tablayout.delegate2.ViewPager2Delegate (DslTabLayout): keeps tab selection and ViewPager2 page in step.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate private constructor(private val viewPager: ViewPager2, private val tabLayout: DslTabLayout) :
    ViewPager2.OnPageChangeCallback() {

    init {
        viewPager.registerOnPageChangeCallback(this)
        tabLayout.onSelect = { if (viewPager.currentItem != it) viewPager.setCurrentItem(it, false) }
        tabLayout.setCurrentItem(viewPager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        tabLayout.setCurrentItem(position)
    }

    companion object {
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout): ViewPager2Delegate = ViewPager2Delegate(viewPager, tabLayout)
    }
}
