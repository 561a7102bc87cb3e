/*
 * Robolectric test of MainActivity's bottom tab bar. It reaches the activity through the ARouter
 * path and builds it from the recorded intent. Taps and a posted MainTabEvent must each select the
 * pager page, resume the matching fragment and set the status bar colour. The nested shows helper
 * settles before it reads the pager, fragments and window.
 */
package com.jalvivan.module_host

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvivan.module_home.event.MainTabEvent
import com.jalvivan.module_home.fragment.*
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.moduledev.*
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = Backend("{}")
    }

    @Test
    fun tabTapsAndTheEventSwitchPages() {
        loginDevice()
        // Navigation only records the start intent; the activity is built from it below.
        ARouter.getInstance().build("/route/common/MainActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val bar = main.findViewById<LinearLayout>(R.id.bt_tab)
        // The label of tab 1 changes colour: green while tab 1 is selected, grey once another tab
        // is.
        val label = (bar.getChildAt(1) as LinearLayout).getChildAt(1) as TextView
        assertEquals(listOf("首页", "看车", "骑吧", "我的"), texts(bar))
        fun shows(page: Int, type: Class<*>, statusBar: Int) {
            settle()
            assertEquals(page, main.findViewById<ViewPager2>(R.id.vp).currentItem)
            assertTrue(main.supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed })
            assertEquals(statusBar, main.window.statusBarColor)
        }
        bar.getChildAt(1).performClick()
        // The car tab uses a white status bar; the Me and ride tabs use a transparent one.
        shows(1, CarFragment::class.java, Color.WHITE)
        assertEquals(Color.parseColor("#2DB36B"), label.currentTextColor)
        bar.getChildAt(3).performClick()
        shows(3, MeFragment::class.java, Color.TRANSPARENT)
        assertEquals(Color.parseColor("#888888"), label.currentTextColor)
        // The event selects the ride page without any tap on the bar.
        EventBus.getDefault().post(MainTabEvent(2))
        shows(2, BicycleFragment::class.java, Color.TRANSPARENT)
    }
}
