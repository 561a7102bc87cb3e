/*
 * Launches the app's launcher activity under Robolectric against a local HTTP server seeded from
 * stubs/seed.json and reports what it shows. The companion starts that server once for the class
 * and publishes its URL in the app.server property before the test runs. The test then drives the
 * activity, drains the main looper with settle, and prints and screenshots the window and any
 * dialog that is showing.
 */
package com.jalvivan.moduledev

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import backend.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start: the host's part only. Starts the backend stand-in with stubs/seed.json, points the app's
 * server setting (system property app.server) at it, lets Robolectric create MyApplication from the
 * manifest, launches the launcher intent and prints what the screen shows; screenshots go to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which url() reads back; the seed path is
            // relative to the working directory.
            server = StubServer.start(0, File("stubs/seed.json").readText())
            System.setProperty("app.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // window is attached before the texts are read.
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        settle()
        println("application: ${app.javaClass.name}")
        println("activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        println("screen: ${texts(activity.window.decorView)}")
        shot(activity.window.decorView, "screen-activity.png")
        // Only the most recently created dialog is checked, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            println("dialog: ${texts(it)}")
            shot(it, "screen-dialog.png")
        }
    }

    private fun shot(view: View, name: String) {
        // A view with zero width or height cannot be turned into a bitmap, so nothing is written
        // for it.
        if (view.width == 0 || view.height == 0) return
        File("target", name).outputStream().use { view.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/$name")
    }
}
