/*
 * Supplies ViewPager2 pages from a list of Fragment classes, one page per class.
 */
package com.jalvivan.libbasecoreui.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(
    fragmentActivity: FragmentManager,
    lifecycle: Lifecycle,
    private var fragments: MutableList<Class<out Fragment>>,
) : FragmentStateAdapter(fragmentActivity, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a fresh instance by reflection, so every listed class needs a public
        // no-argument constructor.
        return fragments[position].newInstance()
    }

}
