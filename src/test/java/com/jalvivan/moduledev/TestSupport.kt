package com.jalvivan.moduledev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StubServer
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.wellemex.libdatarepository.repository.HomeNewRepository
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** A test class's own backend stand-in (use as @ClassRule): the app's server setting points at it. */
class Backend(private val seed: String) : ExternalResource() {
    lateinit var server: StubServer
    override fun before() {
        server = StubServer.start(0, seed)
        System.setProperty("app.server", server.url())
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds; requests answer on other threads. */
fun waitUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met")
}

/** Lets pending work settle when there is nothing to wait for. */
fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/** The texts a person sees under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** Logs in by device id through the app's repository and keeps the token as the launch screen does. */
fun loginDevice(id: String = "test-device"): String = runBlocking {
    HomeNewRepository.instance.getUserLogin(mapOf("param" to mapOf("type" to "2", "unionInfo" to id)))
}.also { UserInfoUtils.getInstance().token = it }
