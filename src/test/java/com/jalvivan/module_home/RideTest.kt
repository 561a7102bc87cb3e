package com.jalvivan.module_home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RideTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun db() {
        AppDatabase.INSTANCE = null
        AppDatabase.init(app)
    }

    /** The ride tab of the main screen; returns its root view. */
    private fun rideTab(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(MainTabEvent(2))
        settle()
        return main.supportFragmentManager.fragments.first { it is BicycleFragment }.requireView()
    }

    private fun View.tv(id: Int) = findViewById<TextView>(id).text.toString()

    private fun fix(lat: Double, t: Long) = shadowOf(lm).simulateLocation(Location(GPS_PROVIDER).apply {
        latitude = lat; longitude = 0.0; speed = 5f; time = t; elapsedRealtimeNanos = t * 1_000_000
    })

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    @Test
    fun rideIsTrackedSavedAndListed() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true)
        val v = rideTab()
        val start = v.findViewById<ImageView>(R.id.iv_start)
        start.performClick()
        assertEquals(R.mipmap.ic_pause, shadowOf(start.drawable).createdFromResId)
        fix(0.0, 1000); fix(0.01, 3000)
        repeat(3) { settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(listOf("1.11", "18.0", "00:00:02"), listOf(v.tv(R.id.tv_mileage_num), v.tv(R.id.tv_speed_num), v.tv(R.id.tv_time_num)))
        start.performClick()
        waitUntil { v.tv(R.id.tv_mileage_num) == "0" && v.tv(R.id.tv_time_num) == "00:00:00" }
        // A second ride counts from its own start only.
        start.performClick()
        fix(0.02, 5000); settle()
        assertEquals(listOf("1.11", "1.11"), listOf(v.tv(R.id.tv_mileage_num), v.tv(R.id.tv_speed)))
        v.findViewById<View>(R.id.iv_history).performClick()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = history.findViewById<RecyclerView>(R.id.recycler_history)
        waitUntil { rv.childCount == 1 }
        assertEquals(listOf("1.11", "00:00:02", "18.0"), rows(rv)[0].drop(1).take(3))
    }

    @Test
    fun refusedPermissionToastsAndGpsOffOffersSettings() {
        val v = rideTab()
        v.findViewById<View>(R.id.iv_start).performClick()
        val req = shadowOf(v.context as MainActivity).lastRequestedPermission
        (v.context as MainActivity).onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        settle()
        assertEquals("没有权限则无法使用此功能", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false)
        v.findViewById<View>(R.id.iv_start).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("GPS未开启，请开启定位服务后再开始骑行"))
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun historySelectsAndDeletes() {
        thread { listOf("1", "2", "3").forEach { AppDatabase.INSTANCE!!.location().insert(LocationBean("d$it", it, "t$it", "s$it")) } }.join()
        val a = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_history)
        waitUntil { rv.childCount == 3 }
        assertEquals(listOf("d1", "1", "t1", "s1"), rows(rv)[0].take(4))
        val edit = a.findViewById<TextView>(R.id.tv_edit)
        edit.performClick()
        assertEquals("完成", edit.text)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_collect_operate).visibility)
        val marks = { (0 until 3).map { rv.getChildAt(it).findViewById<View>(R.id.iv_select) } }
        settle()
        assertTrue(marks().all { it.isShown })
        val all = a.findViewById<View>(R.id.tv_all_select)
        val checked = { rv.models!!.map { (it as LocationBean).checked } }
        all.performClick()
        assertEquals(listOf(true, true, true), checked())
        all.performClick()
        assertEquals(listOf(false, false, false), checked())
        marks()[1].performClick()
        a.findViewById<View>(R.id.tv_cancel).performClick()
        waitUntil { rv.childCount == 2 }
        settle()
        assertEquals(listOf("1", "3"), rows(rv).map { it[1] })
        assertEquals("编辑", edit.text)
    }
}
