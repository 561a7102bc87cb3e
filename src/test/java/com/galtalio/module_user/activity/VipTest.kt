/*
 * Exercises the membership and phone-binding screens under Robolectric, against a Backend class
 * rule seeded with one member level priced 9.9 for 30 days. The first test waits for that level to
 * render, then fires a payment success. It checks the EventBus codes received, that the bind-phone
 * screen opens next, and the stored unionInfo. The second test follows the bind screen's
 * validation in order: no phone, no code, a rejected code, then the code the test server issued.
 * It then reads the new phone back through the repository.
 */
package com.galtalio.module_user.activity

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.EditText
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.mvvm.utils.PaymentUtils
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"memberLevels":[{"name":"月卡","price":9.9,"days":30}]}""")
    }

    /**
     * Filled by on() only while this test is registered with EventBus, so events posted before
     * register or after unregister are not counted.
     */
    private val codes = mutableListOf<Int>()

    @Subscribe
    fun on(e: EventEntity) {
        codes += e.code
    }

    @Test
    fun paySuccessOpensBindPhone() {
        loginDevice("vip")
        val vip = Robolectric.buildActivity(NewVipActivity::class.java).setup().get()
        waitUntil { texts(vip.window.decorView) == listOf("未开通会员", "月卡  ¥9.9 / 30天") }
        EventBus.getDefault().register(this)
        PaymentUtils.paySuccess()
        // Advances the paused main looper by one second of fake time, so posted and delayed
        // main-thread tasks run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { shadowOf(vip).nextStartedActivity?.component?.className == BindPhoneActivity::class.java.name }
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(1, 2), codes)
        assertEquals("vip", UserInfoUtils.getInstance().localUserInfo.unionInfo)
    }

    @Test
    fun bindPhone() {
        loginDevice("bind")
        val a = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val root = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Assumes the first four children of the content root are the phone field, code field,
        // get-code button and bind button, in that order.
        val (phone, code, getCode, bind) = (0..3).map { root.getChildAt(it) }
        bind.performClick()
        assertEquals("请输入手机号", toast())
        (phone as EditText).setText("139")
        getCode.performClick()
        waitUntil { toast() == "验证码已发送" }
        bind.performClick()
        assertEquals("请输入验证码", toast())
        (code as EditText).setText("0")
        bind.performClick()
        waitUntil { toast().startsWith("绑定失败") }
        code.setText(backend.server.code("139"))
        bind.performClick()
        waitUntil { a.isFinishing }
        assertEquals("139", runBlocking { HomeNewRepository.instance.getUserInfo() }.phone)
    }
}
