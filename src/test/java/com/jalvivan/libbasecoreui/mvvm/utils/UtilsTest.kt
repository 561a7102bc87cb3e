/*
 * Covers WeChatUtils login and TimerUtils under Robolectric with an empty Backend. With no client
 * package installed, login must only toast the install prompt. Once the package is installed and
 * ShareSDK returns a user, the server must record a type 3 user with that unionInfo, and local and
 * fetched user info must agree. The timer tests check three things: a count-up starts at 0 and
 * stops emitting after stopTimer; a saved countdown resumes from its saved value; and restarting a
 * key replaces the running countdown.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import android.content.pm.PackageInfo
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.ShareSDK
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getLatestToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = Backend("{}")
    }

    @Test
    fun weChatLogin() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WeChatUtils.weChatLogin(a)
        settle()
        assertEquals("请先安装微信客户端！", getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        shadowOf(a.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        ShareSDK.setUser("wx-9", "Wei", null)
        WeChatUtils.weChatLogin(a)
        // Reads the fake server's private users list by reflection. The same list object is polled
        // below, so users added later are seen.
        val users = backend.server.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(backend.server) as List<*>
        waitUntil { users.any { "$it".contains("\"type\":\"3\",\"unionInfo\":\"wx-9\"") } }
        waitUntil { UserInfoUtils.getInstance().localUserInfo?.unionInfo == "wx-9" }
        assertEquals("3", UserInfoUtils.getInstance().localUserInfo.type)
        assertEquals("wx-9", runBlocking { HomeNewRepository.instance.getUserInfo() }.unionInfo)
    }

    @Test
    fun countUpUntilStopped() {
        val ticks = mutableListOf<Int>()
        TimerUtils.countTime("up", { ticks += it })
        // Each run steps the main looper 30 times by 100 ms, about 3 s of fake time. The 5 ms real
        // sleeps give background threads time to post back.
        fun run() = repeat(30) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        run()
        assertEquals(listOf(0, 1), ticks.take(2))
        TimerUtils.stopTimer("up")
        val n = ticks.size
        run()
        assertEquals(n, ticks.size)
    }

    @Test
    fun countDownResumeAndStop() {
        val ticks = mutableListOf<Long>()
        var done = false
        // Cancelling one paused countdown keeps the other's saved time.
        TimerUtils.saveTimer("a", 1)
        TimerUtils.saveTimer("b", 5)
        TimerUtils.cancel("b")
        TimerUtils.resume("a", { ticks += it }, { done = true })
        waitUntil { done }
        // The countdown saved at 1 ticks 1, then 0, then finishes.
        assertEquals(listOf(1L, 0L), ticks)
        // A restart replaces the running countdown, and a stopped one never finishes.
        done = false
        TimerUtils.countDownCoroutines("a", 9, { ticks += it }, { done = true })
        waitUntil { ticks.size == 3 }
        TimerUtils.countDownCoroutines("a", 5, { ticks += it }, { done = true })
        waitUntil { ticks.size == 4 }
        TimerUtils.stopTimer("a")
        Thread.sleep(1200)
        settle()
        // 9 and 5 are the first ticks of the two restarts. The replaced countdown emits nothing
        // more, and after stopTimer no tick or finish arrives.
        assertEquals(listOf(1L, 0L, 9L, 5L), ticks)
        assertEquals(false, done)
    }
}
