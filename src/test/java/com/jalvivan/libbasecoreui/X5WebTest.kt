/*
 * Tests X5WebActivity under Robolectric by opening it with intent extras and inspecting the shadow
 * of the system WebView inside web_view. With WebShowType 1 and a resource id, the seeded
 * article's title, view count and HTML body must appear. The collect icon must then toggle while
 * the server's star goes to 1 and back to 0. With WebShowType 2 a URL is loaded. Empty or missing
 * inputs must load nothing, and each of those three cases must log the bad-argument message.
 */
package com.jalvivan.libbasecoreui

import android.content.Intent
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.jalvivan.libbasecoreui.mvvm.X5WebActivity
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class X5WebTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"resources":[{"id":"9","name":"骑行文章","content":"<p>正文</p>","viewTimes":42,"createTime":"2024-05-01"}]}""")
    }

    /**
     * Puts the pairs into an explicit intent as string extras and drives the activity through
     * setup().
     */
    fun open(vararg e: Pair<String, String>) = Robolectric.buildActivity(X5WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), X5WebActivity::class.java).putExtras(bundleOf(*e))).setup().get()

    /** The served X5 WebView runs over the system WebView here. */
    fun web(a: X5WebActivity) = shadowOf(a.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view).view as android.webkit.WebView)

    @Test
    fun articleAndCollectRoundTrip() {
        loginDevice()
        val a = open("id" to "9", "WebShowType" to "1")
        waitUntil { texts(a.window.decorView).containsAll(listOf("骑行文章", "42", "2024-05-01")) }
        assertEquals("<p>正文</p>", web(a).lastLoadDataWithBaseURL.data)
        val collect = a.findViewById<ImageView>(R.id.iv_collect)
        // Two clicks: the first collects (ic_collect, star 1) and the second uncollects
        // (ic_nor_collect, star 0). Each is confirmed both on screen and from the server.
        for ((icon, star) in listOf(R.mipmap.ic_collect to 1, R.mipmap.ic_nor_collect to 0)) {
            collect.performClick()
            waitUntil { shadowOf(collect.drawable).createdFromResId == icon }
            assertEquals(star, runBlocking { HomeNewRepository.instance.getResourceDetail("9") }.star)
        }
    }

    @Test
    fun urlLoadsAndEmptyInputLoadsNothing() {
        assertEquals("http://127.0.0.1:1/a", web(open("WebUrl" to "http://127.0.0.1:1/a", "WebShowType" to "2")).lastLoadedUrl)
        for (a in listOf(open("WebUrl" to "", "WebShowType" to "3"), open("id" to "", "WebShowType" to "1"), open("WebShowType" to "1")))
            // Passes only when neither a URL load nor a data load was recorded.
            assertNull(web(a).lastLoadedUrl ?: web(a).lastLoadDataWithBaseURL)
        assertEquals(3, ShadowLog.getLogs().count { it.msg.contains("传入参数有误") })
    }
}
