/*
 * Shows the "my collection" screen, with one tab for each title from the view model and a pager
 * whose pages are CollectFragment instances. Each page gets the type id at its own position as its
 * "Type" argument, so tab titles and type ids are paired by index.
 */
package com.jalvivan.module_home.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.getDp
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityCollectBinding
import com.jalvivan.module_home.fragment.CollectFragment
import com.jalvivan.module_home.viewmodel.CollectViewModel

class CollectActivity : BaseActivity<CollectViewModel, ActivityCollectBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white)
        binding.itemTitle.tvTitle.text = "我的收藏"
        binding.itemTitle.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.itemTitle.ivBack.onClick { finish() }
        initViewPage()
    }


    /**
     * 初始化Tab
     */
    private fun initViewPage() {
        // Tabs are added as plain TextViews in list order, so tab i sits over page i.
        mViewModel.getTabDataList().forEach {
            binding.tab.addView(TextView(this).apply {
                text = it
                gravity = Gravity.CENTER
                setPadding(0, 15.getDp(), 0, 10.getDp())
            })
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int {
                // The page count comes from the title list, so getTypeId must hold at least as
                // many entries, or createFragment fails at the extra positions.
                return mViewModel.getTabDataList().size
            }

            override fun createFragment(position: Int): Fragment {
                return CollectFragment().apply {
                    arguments = Bundle().apply {
                        putString("Type", mViewModel.getTypeId()[position])
                    }
                }
            }
        }
        // Installed after the adapter and the tab views exist, linking the tab layout to the
        // pager.
        ViewPager2Delegate.install(binding.viewPager, binding.tab)
    }


    override fun initData() {
    }
}
