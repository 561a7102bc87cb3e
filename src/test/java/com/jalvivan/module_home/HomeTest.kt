package com.jalvivan.module_home

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.*
import com.drake.brv.PageRefreshLayout
import com.jalvivan.module_home.R.id.*
import com.jalvivan.module_home.activity.*
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.moduledev.*
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        private fun res(type: String, n: Int, c: String) = (1..n).joinToString(",") {
            """{"id":"$type$it","type":"$type","name":"n$type-$it","content":"$c$it","viewTimes":$it}"""
        }

        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"resources":[${res("3568", 11, "http://v/")},${res("3561", 11, "")},${res("3560", 14, "")}]}""")
    }

    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Gives the activity's simple class name and its extra values ordered by key; Type 3568 and
     * VideoId 35681 give "VideoActivity [3568, 35681]". It throws when no activity was started or
     * the intent has no extras.
     */
    fun started() = shadowOf(app).nextStartedActivity.run { "${component!!.className.substringAfterLast('.')} ${extras!!.keySet().sorted().map { extras!![it] }}" }
    fun RecyclerView.loaded(n: Int) = also { waitUntil { adapter?.itemCount == n }; settle() }
    fun PageRefreshLayout.pull(act: PageRefreshLayout.() -> Any, done: () -> Boolean) {
        act()
        // Idling inside the polled condition keeps the looper moving. Requiring RefreshState.None
        // means the next pull does not start while the previous one is still finishing.
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() && state == RefreshState.None }
    }

    /**
     * Reified A lets the activity class be given as a type argument; the pairs become intent
     * extras through bundleOf.
     */
    inline fun <reified A : Activity> open(vararg e: Pair<String, Any>) =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java).putExtras(bundleOf(*e))).setup().get()

    @Test
    fun homeListsAndLinks() {
        val main = open<MainActivity>()
        main.findViewById<RecyclerView>(recycler_info).loaded(10)
        val rec = main.findViewById<RecyclerView>(recycler_recommend).loaded(10)
        // Only the first recommended row shows the hot marker.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { rec.getChildAt(it).findViewById<View>(iv_hot).visibility })
        assertTrue(texts(main.window.decorView).containsAll(listOf("n3568-1", "n3561-2", "2人看过")))
        // The extras sort as Type, WebShowType, WebTitle, so each expected entry lists those three
        // values for one of the nine tapped views, in tap order.
        assertEquals("3563, 2, 组装|3566, 2, 比赛|3560, 1, 保养|3565, 2, 酷跑|3562, 1, 改装|3567, 2, 变速|3564, 2, 教学|3568, 2, 达人推荐|3561, 1, 资讯".split("|")
            .map { "MoreActivity [$it]" },
            listOf(iv_assemble, iv_contest, iv_maintainance, iv_parkour, iv_refit, iv_speed, iv_tutorial, tv_more, tv_all).map { main.findViewById<View>(it).performClick(); started() })
    }

    @Test
    fun morePagingAndItems() {
        val a = open<MoreActivity>("Type" to "3560", "WebTitle" to "t", "WebShowType" to 1)
        val page = a.findViewById<PageRefreshLayout>(R.id.page)
        // Type 3560 has fourteen items: the first page shows twelve and load-more adds two.
        val list = a.findViewById<RecyclerView>(recycler_more).loaded(12)
        page.pull({ autoLoadMore() }) { list.adapter?.itemCount == 14 }
        // A second load-more finds nothing left, after which autoLoadMore returns false. A refresh
        // goes back to the first twelve.
        page.pull({ autoLoadMore() }) { true }
        assertFalse(page.autoLoadMore())
        page.pull({ autoRefresh() }) { list.adapter?.itemCount == 12 }
        list.getChildAt(1).performClick()
        // The second row opens the web screen with show type 1 and that row's name and id.
        assertEquals("X5WebActivity [1, n3560-2, 35602]", started())
        // Show type 2 lays the video type out as a two-column grid, and its rows open
        // VideoActivity instead.
        val grid = open<MoreActivity>("Type" to "3568", "WebTitle" to "t", "WebShowType" to 2).findViewById<RecyclerView>(recycler_more).loaded(11)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        grid.getChildAt(0).performClick()
        assertEquals("VideoActivity [3568, 35681]", started())
    }

    @Test
    fun videoDetailSwitchAndCollect() {
        loginDevice()
        val a = open<VideoActivity>("VideoId" to "35681", "Type" to "3568")
        val video = a.findViewById<StandardGSYVideoPlayer>(R.id.video)
        // Reads the player's private mUrl field through reflection to see which URL it holds.
        val url = StandardGSYVideoPlayer::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
        val other = a.findViewById<RecyclerView>(recycler_other).loaded(6)
        waitUntil { url.get(video) == "http://v/1" }
        assertTrue(texts(a.window.decorView).contains("1人看过"))
        assertEquals("n3568-1", video.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(video.findViewById<ViewGroup>(thumb).getChildAt(0) is ImageView)
        val sensors = shadowOf(a.getSystemService(SensorManager::class.java))
        // Gives the shadow sensor manager an accelerometer so that a listener on it can be
        // registered.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        other.getChildAt(1).performClick()
        waitUntil { url.get(video) == "http://v/2" }
        // Playing turns on the orientation listener; switching to another video releases it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v/2"), ShadowMediaPlayer.MediaInfo(1000, 0))
        video.findViewById<View>(start).performClick()
        waitUntil { sensors.listeners.isNotEmpty() }
        other.getChildAt(0).performClick()
        waitUntil { url.get(video) == "http://v/1" }
        assertTrue(sensors.listeners.isEmpty())
        // One tap is enough to switch the collect icon to the filled one.
        val collect = a.findViewById<ImageView>(iv_collect).apply { performClick() }
        waitUntil { shadowOf(collect.drawable).createdFromResId == R.mipmap.ic_collect }
    }
}
