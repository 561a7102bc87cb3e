/*
 * Robolectric tests for ride tracking on the main screen's tab 2, the history list and its edit
 * mode, driven through Robolectric's location, permission and dialog shadows. Before each test, db
 * clears AppDatabase.INSTANCE and initialises it again. rideTab builds MainActivity, posts
 * MainTabEvent(2) and returns the BicycleFragment view. fix sets a fix's time and elapsed-realtime
 * nanos from the same t, so the gap between fixes is the difference in t. Tests assert on the
 * mileage, speed and time texts, the history rows and LocationUtils.instance state.
 */
package com.jalvivan.module_home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.jalvivan.module_home.activity.HistoryActivity
import com.jalvivan.module_home.event.MainTabEvent
import com.jalvivan.module_home.fragment.BicycleFragment
import com.jalvivan.module_home.utils.LocationUtils
import com.jalvivan.module_host.activity.MainActivity
import com.jalvivan.moduledev.settle
import com.jalvivan.moduledev.texts
import com.jalvivan.moduledev.waitUntil
import com.wellemex.libdatarepository.bean.LocationBean
import com.wellemex.libdatarepository.database.AppDatabase
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RideTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun db() {
        // Clears the shared instance first so that init builds one for this test's application.
        AppDatabase.INSTANCE = null
        AppDatabase.init(app)
    }

    /**
     * Kept as a controller so a test can destroy the activity later.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** The ride tab of the main screen; returns its root view. */
    private fun rideTab(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        EventBus.getDefault().post(MainTabEvent(2))
        settle()
        return main.get().supportFragmentManager.fragments.first { it is BicycleFragment }.requireView()
    }

    private fun View.tv(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Latitude steps of 0.01 degrees at longitude 0 are about 1.11 km apart. The reported speed is
     * always 5 m/s, and t is in milliseconds.
     */
    private fun fix(lat: Double, t: Long, provider: String = GPS_PROVIDER) = shadowOf(lm).simulateLocation(Location(provider).apply {
        latitude = lat; longitude = 0.0; speed = 5f; time = t; elapsedRealtimeNanos = t * 1_000_000
    })

    /**
     * One list of texts for each visible row.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    @Test
    fun rideIsTrackedSavedAndListed() {
        // Granting permissions and enabling both providers lets the start tap begin tracking
        // directly.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, true)
        val v = rideTab()
        val start = v.findViewById<ImageView>(R.id.iv_start)
        start.performClick()
        assertEquals(R.mipmap.ic_pause, shadowOf(start.drawable).createdFromResId)
        fix(0.0, 1000); fix(0.01, 3000)
        // Alternates settling and one-second idles three times so the location callbacks and the
        // timer text both update.
        repeat(3) { settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // 0.01 degrees gives 1.11 km; 5 m/s × 3.6 gives 18.0; 3000 − 1000 ms gives 00:00:02.
        assertEquals(listOf("1.11", "18.0", "00:00:02"), listOf(v.tv(R.id.tv_mileage_num), v.tv(R.id.tv_speed_num), v.tv(R.id.tv_time_num)))
        // A second tap stops the ride and resets the display.
        start.performClick()
        waitUntil { v.tv(R.id.tv_mileage_num) == "0" && v.tv(R.id.tv_time_num) == "00:00:00" }
        // A second ride counts from its own start only; its speed is km/h between fixes, and a
        // fix of the other provider adds no distance.
        start.performClick()
        // Measured from the previous fix at 0.01 and 3000 ms, 1105.7 m over 200 s is 5.53 m/s,
        // which shows as 19.90 km/h.
        fix(0.02, 203000); settle()
        assertEquals(listOf("1.11", "19.90"), listOf(v.tv(R.id.tv_mileage_num), v.tv(R.id.tv_speed)))
        fix(0.03, 204000, NETWORK_PROVIDER); settle()
        assertEquals("1.11", v.tv(R.id.tv_mileage_num))
        v.findViewById<View>(R.id.iv_history).performClick()
        // The history screen is built from the intent the history tap recorded.
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = history.findViewById<RecyclerView>(R.id.recycler_history)
        waitUntil { rv.childCount == 1 }
        // The first text of the row is skipped; the next three are the first ride's distance, time
        // and speed.
        assertEquals(listOf("1.11", "00:00:02", "18.0"), rows(rv)[0].drop(1).take(3))
        // Closing the screen stops the updates.
        main.destroy()
        fix(0.04, 205000); settle()
        // The fix at 0.04 after destroy leaves the distance at the second ride's 1105.7 m, within
        // 1 m.
        assertEquals(1105.7f, LocationUtils.instance.mDistance, 1f)
    }

    @Test
    fun refusedPermissionToastsAndGpsOffOffersSettings() {
        val v = rideTab()
        v.findViewById<View>(R.id.iv_start).performClick()
        // The start tap requested location permission; it is answered with both permissions
        // denied.
        val req = shadowOf(v.context as MainActivity).lastRequestedPermission
        (v.context as MainActivity).onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        settle()
        assertEquals("没有权限则无法使用此功能", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // With permission granted but GPS off, the start tap opens a dialog instead of tracking.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false)
        v.findViewById<View>(R.id.iv_start).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("GPS未开启，请开启定位服务后再开始骑行"))
        // In this dialog, tv_cancel opens the location source settings and dismisses the dialog.
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun historySelectsAndDeletes() {
        // A file left by an older version opens, a re-saved row replaces its old one, and the
        // newest comes first.
        app.openOrCreateDatabase(AppDatabase.DB_NAME, 0, null).apply { version = 3 }.close()
        // Room rejects queries on the main thread unless configured otherwise, so the inserts run
        // on a joined worker thread.
        thread {
            val dao = AppDatabase.INSTANCE!!.location()
            listOf("1", "2", "3").forEach { dao.insert(LocationBean("d$it", it, "t$it", "s$it")) }
            // Inserting d1 again, with s9 and a fifth argument of 1, must replace the first d1
            // row, not add a new one.
            dao.insert(LocationBean("d1", "1", "t1", "s9", 1))
        }.join()
        val a = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_history)
        waitUntil { rv.childCount == 3 }
        // Rows 0 and 2 are checked: d3 comes first, and the single d1 row shows the replacement
        // value s9.
        assertEquals(listOf(listOf("d3", "3", "t3", "s3"), listOf("d1", "1", "t1", "s9")), rows(rv).map { it.take(4) }.slice(listOf(0, 2)))
        val edit = a.findViewById<TextView>(R.id.tv_edit)
        // Edit mode changes the button text, shows the operation bar and reveals a select mark on
        // every row.
        edit.performClick()
        assertEquals("完成", edit.text)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_collect_operate).visibility)
        val marks = { (0 until 3).map { rv.getChildAt(it).findViewById<View>(R.id.iv_select) } }
        settle()
        assertTrue(marks().all { it.isShown })
        val all = a.findViewById<View>(R.id.tv_all_select)
        val checked = { rv.models!!.map { (it as LocationBean).checked } }
        // Select all marks every model as checked, and a second tap clears them all.
        all.performClick()
        assertEquals(listOf(true, true, true), checked())
        all.performClick()
        assertEquals(listOf(false, false, false), checked())
        // Selects the middle row, d2; tapping tv_cancel then deletes it, leaving 3 and 1.
        marks()[1].performClick()
        a.findViewById<View>(R.id.tv_cancel).performClick()
        waitUntil { rv.childCount == 2 }
        settle()
        assertEquals(listOf("3", "1"), rows(rv).map { it[1] })
        assertEquals("编辑", edit.text)
        // Select all selects again after edit mode is left and entered anew.
        edit.performClick()
        all.performClick()
        assertEquals(listOf(true, true), checked())
    }
}
