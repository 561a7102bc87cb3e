/*
 * Robolectric tests for the Me tab's entries and the favourites screen. The backend is seeded with
 * eleven resources of resType 2, c1 of resType 4 and v1 of resType 1. The first test logs in,
 * selects tab 3 by event and taps each entry, then opens the target activity with the recorded
 * intent. The second test collects items and checks CollectActivity's three tabs, its paging and
 * where each tab's rows lead. open settles after setup, and started pops one recorded intent per
 * call.
 */
package com.jalvivan.module_home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.jalvivan.libbasecoreui.mvvm.X5WebActivity
import com.jalvivan.libbasecoreui.ui.*
import com.jalvivan.module_home.activity.*
import com.jalvivan.module_home.event.MainTabEvent
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MeTest {
    companion object {
        /**
         * Each article entry ends with a comma, and c1 and v1 close the list, so the joined text
         * is a valid JSON array of thirteen objects.
         */
        private val res = (1..11).joinToString("") { """{"id":"a$it","resType":"2"},""" } +
                """{"id":"c1","resType":"4"},{"id":"v1","resType":"1"}"""

        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"resources":[$res]}""")
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A null intent lets Robolectric build the default one for the class.
     */
    private fun <T : Activity> open(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get().also { settle() }
    private fun started() = shadowOf(app).nextStartedActivity
    private fun shown(a: Activity) = texts(a.window.decorView).joinToString()

    @Test
    fun entriesOpenTheirScreensAndFeedbackIsSentOrRefused() {
        loginDevice()
        val main = open(MainActivity::class.java)
        EventBus.getDefault().post(MainTabEvent(3))
        settle()
        // Clicks the entry and returns the intent that click started.
        fun tap(id: Int): Intent = main.findViewById<View>(id).performClick().let { started() }
        assertEquals(CollectActivity::class.java.name, tap(R.id.ll_collect).component!!.className)
        // The opened About screen must show the app name and version line.
        assertTrue(shown(open(AboutUsActivity::class.java, tap(R.id.ll_about))).contains("骑行易\n版本 1.0.0"))
        for ((id, title) in listOf(R.id.ll_agreement to "《骑行易用户协议》", R.id.ll_private to "《骑行易隐私政策》")) {
            val text = shown(open(PrivacyWebActivity::class.java, tap(id)))
            // Each legal page must begin with its own title and also name its publisher.
            assertTrue(text, text.startsWith(title) && text.contains("示范软件工作室"))
        }
        val feedback = open(FeedBackActivity::class.java, tap(R.id.ll_feedback))
        // The form's first child is the text field and its second is the submit button.
        val form = feedback.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Submitting empty text shows the empty-content toast and leaves the screen open.
        form.getChildAt(1).performClick()
        settle()
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        (form.getChildAt(0) as EditText).setText("很好用")
        form.getChildAt(1).performClick()
        // With text, the submission finishes the activity and shows the thanks toast.
        waitUntil { feedback.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouritesListCollectedItemsPagedAndOpenThem() {
        loginDevice("fan")
        // The car is collected through the detail screen UI; the articles and the video are
        // collected below through the repository with flag 1.
        open(CarDetailActivity::class.java, Intent(app, CarDetailActivity::class.java).putExtra("Id", "c1")).findViewById<View>(R.id.iv_collect).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        runBlocking { (1..11).map { "a$it" }.plus("v1").forEach { HomeNewRepository.instance.setResourceCollect(it, 1) } }
        val collect = open(CollectActivity::class.java)
        val tab = collect.findViewById<ViewGroup>(R.id.tab)
        assertEquals(listOf("文章", "车型", "视频"), texts(tab))
        // The resumed fragment is the one for the selected tab, so page and list follow tab
        // switches.
        fun page() = collect.supportFragmentManager.fragments.first { it.isResumed }.view as PageRefreshLayout
        fun list() = page().findViewById<RecyclerView>(R.id.recycler_collect)
        fun count(n: Int) = waitUntil { list().adapter?.itemCount == n }
        fun tapFirst(): Intent = list().findViewHolderForAdapterPosition(0)!!.itemView.performClick().let { started() }
        // Eleven articles page as ten plus one; after two seconds of idle time, a refresh returns
        // to the first ten.
        count(10)
        page().autoLoadMore()
        count(11)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        page().autoRefresh()
        count(10)
        // Articles open the web screen, with WebShowType passed as the string "1".
        tapFirst().run { assertEquals(X5WebActivity::class.java.name, component!!.className); assertEquals("1", getStringExtra("WebShowType")) }
        tab.getChildAt(1).performClick()
        count(1)
        assertEquals("c1", tapFirst().getStringExtra("Id"))
        tab.getChildAt(2).performClick()
        count(1)
        tapFirst().run { assertEquals(VideoActivity::class.java.name, component!!.className); assertEquals("v1", getStringExtra("VideoId")) }
    }
}
