/*
 * Robolectric UI tests for the car tab, the brand screen and the car detail screen, run against a
 * Backend class rule seeded with resources b1 to b5 of type 3545 and cars c1 to c12 of type 3547.
 * Each test builds a real activity, waits for asynchronous loads with waitUntil and reads list
 * contents through the small helpers, which dig through PageRefreshLayout wrappers to reach the
 * RecyclerView. Clicks are checked through the intent the application shadow records. Each
 * started() call pops one intent, so it must follow exactly one click that starts an activity.
 */
package com.jalvivan.module_home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.jalvivan.module_home.activity.BrandActivity
import com.jalvivan.module_home.activity.CarDetailActivity
import com.jalvivan.module_home.event.MainTabEvent
import com.jalvivan.module_home.fragment.CarFragment
import com.jalvivan.module_home.fragment.CarSubFragment
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.bean.CarInfoBean
import com.wellemex.libdatarepository.bean.ResExtBean
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CarTest {
    companion object {
        /**
         * Builds one resource as JSON. p sets parentId, stDesc and viewTimes: r("c3", "3547", 300)
         * gives parentId "b1", name "nc3", stDesc "300" and viewTimes 300. With p of 0, takeIf
         * yields null, which string interpolation writes as the text null.
         */
        private fun r(id: String, type: String, p: Int = 0) =
            """{"id":"$id","type":"$type","parentId":"${"b1".takeIf { p > 0 }}","name":"n$id","stDesc":"$p","viewTimes":$p,"content":"<p>x$id</p>"}"""

        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"resources":[${(1..5).joinToString { r("b$it", "3545") }},${(1..12).joinToString { r("c$it", "3547", it * 100) }}]}""")
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Returns v itself if it is a RecyclerView; otherwise it takes the first direct child that is
     * a RecyclerView or PageRefreshLayout and recurses into it. It throws if no such child exists,
     * or if v is neither kind nor a ViewGroup.
     */
    private fun rv(v: View): RecyclerView = v as? RecyclerView ?: (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it is RecyclerView || it is PageRefreshLayout }.let(::rv) }
    /**
     * Reads the adapter models as names; a null model list gives an empty list, and a model of any
     * other type fails the cast.
     */
    private fun names(v: View) = rv(v).models.orEmpty().map { (it as? CarInfoBean)?.name ?: (it as ResExtBean).name }
    /**
     * Triggers load-more, then advances the paused main looper by three seconds so the posted page
     * request and its delivery run before the caller waits.
     */
    private fun more(v: View) { (v as PageRefreshLayout).autoLoadMore(); shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
    /**
     * Gives the resource id the ImageView's current drawable was created from, which lets icon
     * swaps be asserted.
     */
    private fun res(v: View) = shadowOf((v as ImageView).drawable).createdFromResId
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun carTabShowsBrandsTypeTabsAndPagedCars() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 of the main tabs hosts CarFragment.
        EventBus.getDefault().post(MainTabEvent(1))
        lateinit var car: CarFragment
        waitUntil { main.supportFragmentManager.fragments.filterIsInstance<CarFragment>().firstOrNull()?.also { car = it } != null }
        val root = car.requireView()
        val brands = root.findViewById<RecyclerView>(R.id.recycler_brand)
        // Only four of the five seeded brands appear, shown in a four-column grid.
        waitUntil { brands.models?.size == 4 && brands.childCount == 4 }
        assertEquals(4, (brands.layoutManager as GridLayoutManager).spanCount)
        // The second row is b2, so the started intent carries Id "b2".
        brands.getChildAt(1).findViewById<View>(R.id.iv_brand).performClick()
        assertEquals("b2", started().getStringExtra("Id"))
        val sub = { car.childFragmentManager.fragments.filterIsInstance<CarSubFragment>() }
        // The first page holds ten cars; one load-more brings in the remaining two.
        waitUntil { sub().isNotEmpty() && names(sub()[0].requireView()).size == 10 }
        more(sub()[0].requireView())
        waitUntil { names(sub()[0].requireView()).size == 12 }
        val tab = root.findViewById<ViewGroup>(R.id.tab)
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(9, tab.childCount)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.orientation)
        tab.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        // Selecting tab 2 must create a sub-fragment whose Type argument is 3549.
        waitUntil { sub().any { it.arguments?.getString("Type") == "3549" } }

        // The price range and the sort reach the server and replace the list.
        pager.currentItem = 0
        // With values of 100 × index, a range of 300 to 800 keeps c3 through c8, listed ascending.
        root.findViewById<EditText>(R.id.et_min_price).setText("300")
        root.findViewById<EditText>(R.id.et_max_price).apply { setText("800") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val first = sub().first { it.arguments?.getString("Type") == "3547" }.requireView()
        waitUntil { names(first) == (3..8).map { "nc$it" } }
        // Toggling the price sort shows the down icon and reverses the list to nc8 … nc3.
        root.findViewById<View>(R.id.ll_price).performClick()
        assertEquals(R.mipmap.ic_down, res(root.findViewById(R.id.iv_price)))
        waitUntil { names(first) == (8 downTo 3).map { "nc$it" } }
        rv(first).getChildAt(0).performClick()
        // The row's name travels on as the detail screen title.
        assertEquals("nc8", started().getStringExtra("WebTitle"))
        // Clearing a bound removes it.
        root.findViewById<EditText>(R.id.et_max_price).apply { setText("") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only the minimum of 300 remains, so c12 down to c3 (ten cars) come back, still
        // descending.
        waitUntil { names(first) == (12 downTo 3).map { "nc$it" } }
    }

    @Test
    fun brandShowsItsCarsAndPagesOn() {
        // Opens brand b1, which is the parent of all twelve cars.
        val a = Robolectric.buildActivity(BrandActivity::class.java, Intent(app, BrandActivity::class.java).putExtra("Id", "b1")).setup().get()
        val page = a.findViewById<View>(R.id.page)
        waitUntil { names(page).size == 10 && rv(page).childCount > 0 }
        val shown = texts(a.window.decorView)
        // The header must show the brand's name, its content markup as plain text and a view-count
        // label.
        assertTrue(shown.toString(), shown.containsAll(listOf("nb1", "<p>xb1</p>", "100人浏览")))
        // Cars are shown two per row and paged ten, then twelve.
        assertEquals(2, (rv(page).layoutManager as GridLayoutManager).spanCount)
        more(page)
        waitUntil { names(page).size == 12 }
        // The first row is c1, so its id is passed to CarDetailActivity.
        rv(page).getChildAt(0).performClick()
        val next = started()
        assertEquals(CarDetailActivity::class.java.name, next.component?.className)
        assertEquals("c1", next.getStringExtra("Id"))
    }

    @Test
    fun carDetailShowsAndCollects() {
        // Collecting needs a logged-in user.
        loginDevice()
        val i = Intent(app, CarDetailActivity::class.java).putExtra("Id", "c2").putExtra("WebTitle", "T")
        val a = Robolectric.buildActivity(CarDetailActivity::class.java, i).setup().get()
        waitUntil { texts(a.window.decorView).contains("nc2") }
        // "T" comes from the WebTitle extra; "200" and the view label come from c2's stDesc and
        // viewTimes.
        assertTrue(texts(a.window.decorView).containsAll(listOf("T", "200", "200人看过")))
        val web = a.findViewById<ViewGroup>(R.id.web).getChildAt(0) as android.webkit.WebView
        // The detail body is loaded into the WebView through loadDataWithBaseURL.
        assertEquals("<p>xc2</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        val collect = a.findViewById<View>(R.id.iv_collect)
        // The first tap collects and shows the filled icon; the second tap undoes it and restores
        // the empty icon, each with its own toast.
        collect.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(R.mipmap.ic_collect, res(collect))
        collect.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消成功" }
        assertEquals(R.mipmap.ic_nor_collect, res(collect))
    }
}
