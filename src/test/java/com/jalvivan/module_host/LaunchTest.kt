/*
 * Robolectric tests for LaunchActivity's start-up path: a consent dialog on first launch, then a
 * login that ends in MainActivity. The backend holds one phone user, rider, with password secret.
 * savedPhoneUser records consent and a local user of type 0, plus an optional saved password under
 * user_pwd, to steer the launch toward phone login. launchToMain waits for the MainActivity intent
 * and checks that the launch screen finishes. Tests tell which login ran from the resulting
 * account, or from type "2", which follows device login.
 */
package com.jalvivan.module_host

import android.app.AlertDialog
import android.content.DialogInterface
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.moduledev.Backend
import com.jalvivan.moduledev.settle
import com.jalvivan.moduledev.texts
import com.jalvivan.moduledev.waitUntil
import com.jalvivan.module_host.activity.LaunchActivity
import com.jalvivan.module_host.activity.MainActivity
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"users":[{"id":"7","account":"rider","password":"secret","phone":"13800000000","type":"0"}]}""")
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Launches and waits until the launch screen hands over to the main screen. */
    private fun launchToMain(): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // nextStartedActivity pops intents, so each poll looks at the next recorded start until
        // MainActivity appears.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
        return activity
    }

    private fun savedPhoneUser(password: String?) {
        MmkvUtils.put(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
        UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoBean().apply { type = "0"; account = "rider" })
        if (password != null) MmkvUtils.put("user_pwd", password)
    }

    @Test
    fun firstLaunchAsksConsentThenLogsInByDeviceAndOpensMain() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val shown = texts(dialog.window!!.decorView).joinToString()
        assertTrue(shown, shown.contains("骑行易") && shown.contains("示范软件工作室"))
        // Accepting stores the consent flag and runs device login, which leaves a token and a user
        // of type "2".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
        assertTrue(MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false))
        assertTrue(UserInfoUtils.getInstance().token.isNotEmpty())
        assertEquals("2", UserInfoUtils.getInstance().localUserInfo.type)
        // Consent is remembered: the next launch goes straight to login.
        launchToMain()
    }

    @Test
    fun cancelClosesTheLaunchScreen() {
        // Declining closes the launch screen before any login, so no token is stored.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
        assertTrue(UserInfoUtils.getInstance().token.isEmpty())
    }

    @Test
    fun savedPhoneUserWithPasswordLogsInByPhone() {
        savedPhoneUser("secret")
        launchToMain()
        // The saved password matches the seeded user, so the phone login keeps account rider.
        assertEquals("rider", UserInfoUtils.getInstance().userInfo.account)
    }

    @Test
    fun savedPhoneUserWithoutPasswordLogsInByDevice() {
        savedPhoneUser(null)
        launchToMain()
        assertEquals("2", UserInfoUtils.getInstance().userInfo.type)
    }

    @Test
    fun failedPhoneLoginFallsBackToDeviceLogin() {
        // The backend rejects the wrong password, and the launch still reaches the main screen
        // through device login.
        savedPhoneUser("wrong")
        launchToMain()
        assertEquals("2", UserInfoUtils.getInstance().userInfo.type)
    }
}
