/*
 * The main screen is reached by its router path and pairs a bottom tab bar with a ViewPager2 of
 * four fragments. Each page change sets its own status bar style. A MainTabEvent posted anywhere
 * switches the tab. EventBus registration in initView and unregistration in onDestroy must stay
 * paired.
 */
package com.jalvivan.module_host.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.BR
import com.drake.brv.utils.BRV
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.color
import com.jalvivan.libbasecoreui.mvvm.extensions.registerEvent
import com.jalvivan.libbasecoreui.mvvm.extensions.transparent
import com.jalvivan.libbasecoreui.mvvm.extensions.unregisterEvent
import com.jalvivan.module_home.event.MainTabEvent
import com.jalvivan.module_home.fragment.BicycleFragment
import com.jalvivan.module_home.fragment.CarFragment
import com.jalvivan.module_home.fragment.HomeFragment
import com.jalvivan.module_home.fragment.MeFragment
import com.jalvivan.module_host.R
import com.jalvivan.module_host.databinding.LayoutActivityMainBinding
import com.jalvivan.module_host.viewmodel.MainViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/route/common/MainActivity")
class MainActivity : BaseActivity<MainViewModel, LayoutActivityMainBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        transparent(light = true, true)
        registerEvent()
    }

    override fun initData() {
        // Sets the data-binding variable id that BRV binds list items to, for every BRV adapter.
        BRV.modelId = BR.data
        val bt = binding.btTab
        bt.setTabData(mViewModel.getTabList(this@MainActivity))
        bt.setBgColor(ContextCompat.getColor(this@MainActivity,R.color.white))
        bt.setTextColor(color(R.color.gray_8),color(R.color.green_1))
        bt.setTextBoldStyle(true)
        bt.setAnimationEffect(false)
        // The page order is Home 0, Car 1, Bicycle 2, Me 3, and onPageSelected depends on these
        // positions.
        bt.setViewPager(
            binding.vp, true, false,
            mutableListOf(
                HomeFragment::class.java,
                CarFragment::class.java,
                BicycleFragment::class.java,
                MeFragment::class.java
            ), null, this@MainActivity
        )
        // Called after all settings, so it applies the configuration above.
        bt.build()
        binding.vp.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the Car page gets an opaque white status bar fitted to the window, and
                // positions outside 0 to 3 change nothing.
                when(position){
                    0->{
                        UltimateBarX.getStatusBarOnly(this@MainActivity)
                            .transparent().apply()
                    }
                    1->{
                        UltimateBarX.getStatusBarOnly(this@MainActivity)
                            .fitWindow(true).colorRes(R.color.white).apply()
                    }
                    2,3->{
                        UltimateBarX.getStatusBarOnly(this@MainActivity)
                            .transparent().apply()
                    }
                }
            }
        })
    }

    override fun isLoading(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    /**
     * MAIN mode runs switchTab on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(ev: MainTabEvent) {
        binding.btTab.switchTab(ev.tabPosition)
    }
}
