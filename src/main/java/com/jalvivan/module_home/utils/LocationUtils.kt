/*
 * Tracks speed and distance from Android location updates through one shared LocationUtils
 * instance. init must run first. It fetches the LocationManager, requires the GPS provider to be
 * enabled, seeds the start fix, zeroes the distance and registers a GNSS status logger.
 * locationChangeListener then registers one network listener and one GPS listener. Each reports
 * speeds and adds its own segment lengths to the shared mDistance. destroy removes those listeners
 * and the GNSS callback.
 */
package com.jalvivan.module_home.utils

import android.app.Dialog
import android.content.Context
import android.location.Criteria
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import java.lang.ref.SoftReference

class LocationUtils private constructor() {


    companion object {
        /**
         * One shared instance, so the location manager, start location and distance total carry
         * over between callers until the next init.
         */
        val instance: LocationUtils by lazy { LocationUtils() }
    }

    var locationManager: LocationManager? = null


    var mStartLocation : Location? = null
    var mDistance :Float = 0f
    private val mListeners = ArrayList<LocationListener>()

    /**
     * Returns false when the activity is null, the manager is null, or GPS is off (after showing
     * the dialog). Returns true once setup finishes.
     */
    fun init(activity: FragmentActivity, dialog: Dialog? = null): Boolean {
        val softReferenceActivity = SoftReference(activity).get()
        softReferenceActivity?.run {
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            //从系统服务中获得定位管理器
            locationManager?.run {
                //判断定位相关设备是否开启
                val res = judgeOpenGPS()
                if (!res) {
                    //没有开启定位相关设备，需要定位
                    LogUtils.w("GPS未打开")
                    dialog?.show()
                    return false

                }
                LogUtils.d("GPG以打开")
                //获取最好的定位
                val locationBestProvider = getBestProvider(getLocationCriteria(), true)
                LogUtils.d("定位服务供应商:$locationBestProvider")
                //获得当前位置
                val curLocation =
                    locationBestProvider?.let { getLastKnownLocation(it) }
                // Seeds the starting point so a provider's first update measures from the last
                // known fix when that fix is its own; otherwise the first update adds 0 distance.
                mStartLocation = curLocation
                // Each init restarts the shared total at zero metres.
                mDistance = 0f
                LogUtils.d("当前位置信息为：经度:${curLocation?.longitude},纬度:${curLocation?.latitude}")
                //GPS监听服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    registerGnssStatusCallback(gpsStatusListener)
                } else {
                    LogUtils.v("当前Android版本过低，无法使用测速功能")
                }
                return true
            }
            return false
        }
        return false
    }


    fun destroy(){
        // Removing each listener before clearing the list keeps a later call from unregistering
        // them again.
        mListeners.onEach { locationManager?.removeUpdates(it) }.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager?.unregisterGnssStatusCallback(gpsStatusListener)
        }
    }

    /**
     * All three callbacks default to no-ops. averageSpeedChange receives the fix's own reported
     * speed in km/h, or null. distanceChange receives the metres summed across both providers.
     */
    fun locationChangeListener(
        speedChange:(speed:Float) -> Unit = {},
        averageSpeedChange:(averageSpeed:Double?) ->Unit= {},
        distanceChange:(distance:Float) ->Unit = {}

    ){
        // Without a manager this only logs. The safe calls below then register nothing.
        if (locationManager == null){
            LogUtils.w("请先进行初始化工作")
        }
        // A new ride replaces the previous ride's listeners.
        mListeners.onEach { locationManager?.removeUpdates(it) }.clear()
        //网络定位监听
        locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            1000,
            0.0f,
            object : LocationListener {
                // Each provider measures from its own previous fix, so alternating network and GPS
                // fixes add no distance between the two providers.
                private var mStartLocation = this@LocationUtils.mStartLocation
                    ?.takeIf { it.provider == LocationManager.NETWORK_PROVIDER }

                override fun onLocationChanged(location: Location) {
                    LogUtils.d("网络位置信息发生改变")
                    //定位发生改变
                    averageSpeedChange(calculateLocationSpeed(location))
                    // The metres since the previous fix over the milliseconds between the two, in
                    // km/h, e.g. 12 m in 2 s gives 21.6, or 0 before any previous fix.
                    speedChange(mStartLocation?.let { location.distanceTo(it) * 3600 / (location.time - it.time) } ?: 0f)
                    // mDistance is shared with the GPS listener, so the total adds segments from
                    // both providers.
                    mDistance += (mStartLocation?.let { location.distanceTo(it) }?:0f)
                    mStartLocation = location
                    distanceChange(mDistance)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    LogUtils.d("定位状态发生改变:$status")
                }

                override fun onProviderEnabled(provider: String) {
                    // getLastKnownLocation can return null, in which case calculateLocationSpeed
                    // reports null.
                    val location = locationManager!!.getLastKnownLocation(provider)
                    averageSpeedChange(calculateLocationSpeed(location))
                    LogUtils.d("网络定位已开启")
                }

                override fun onProviderDisabled(provider: String) {
                    LogUtils.d("网络定位已关闭")
                }

            }.also { mListeners += it })
        //GPS定位监听
        locationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1000,
            0.0f,
            object : LocationListener {
                // Accepts the seeded fix only if GPS produced it, matching the network listener's
                // rule.
                private var mStartLocation = this@LocationUtils.mStartLocation
                    ?.takeIf { it.provider == LocationManager.GPS_PROVIDER }

                override fun onLocationChanged(location: Location) {
                    LogUtils.d("GPS位置信息发生改变")
                    averageSpeedChange(calculateLocationSpeed(location))
                    //定位发生改变
                    speedChange(mStartLocation?.let { location.distanceTo(it) * 3600 / (location.time - it.time) } ?: 0f)
                    mDistance += (mStartLocation?.let { location.distanceTo(it) }?:0f)
                    // The next GPS segment is measured from this fix.
                    mStartLocation = location
                    distanceChange(mDistance)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    LogUtils.d("定位状态发生改变:$status")
                }

                override fun onProviderEnabled(provider: String) {
                    val location = locationManager!!.getLastKnownLocation(provider)
                    averageSpeedChange(calculateLocationSpeed(location))
                    LogUtils.d("GPS已开启")
                }

                override fun onProviderDisabled(provider: String) {
                    LogUtils.d("GPS已关闭")
                }

            }.also { mListeners += it })
    }

    /**
     * Logs when the GNSS engine starts and stops and the time to first fix. Satellite status
     * changes only reach the base class.
     */
    private val gpsStatusListener: GnssStatus.Callback = object : GnssStatus.Callback() {
        override fun onStarted() {
            super.onStarted()
            LogUtils.d("开始定位")
        }

        override fun onStopped() {
            super.onStopped()
            LogUtils.d("结束定位")
        }

        override fun onFirstFix(ttffMillis: Int) {
            super.onFirstFix(ttffMillis)
            LogUtils.d("第一次进行定位:$ttffMillis")
        }

        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)
        }
    }



    /**
     * Converts the fix's metres per second to km/h, e.g. 5 m/s gives 18.0. A null location yields
     * null.
     */
    private fun calculateLocationSpeed(location: Location?): Double? {
        // 输出当前速度,并且转换成km/h
        val locationSpeed = location?.speed?.let {
            it * 3.6
        }
        val latitude = location?.latitude
        val longitude = location?.longitude
        LogUtils.d("当前速度信息为 :$locationSpeed 经纬度为:$longitude:$latitude")
        return locationSpeed
    }


    /**
     * 判断Gps是否可用
     */
    private fun judgeOpenGPS(): Boolean {
        // Checks only the GPS provider, so an enabled network provider alone still returns false.
        locationManager?.let {
            // 判断GPS模块是否开启
            if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true
            }
        }
        return false
    }

    /**
     * 获得最佳定位
     */
    private fun getLocationCriteria(): Criteria {
        // Asks for fine accuracy with speed, no cost and low power, without bearing or altitude.
        // init passes this to getBestProvider.
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isSpeedRequired = true
        criteria.isCostAllowed = false
        criteria.isBearingRequired = false
        criteria.isAltitudeRequired = false
        criteria.powerRequirement = Criteria.POWER_LOW
        return criteria
    }
}
