/*
 * Holds the running state of one tracked session: elapsed and paused time, distance, current and
 * top speed. Speed averages are derived in km/h from these fields when read, and an optional
 * callback is forwarded through upData().
 */
package com.jalvivan.module_home.model

class LocationInfo {

    interface OnGpsServiceUpData {
        fun upData()
    }

    var mIsRunning: Boolean = false ///<GPS服务是否启动
    var mTime: Long = 0 ///<本次持续时间
    /**
     * Assigning adds to the total rather than replacing it, e.g. 500 then assigning 200 gives 700.
     */
    var mTimeStopped = 0L ///<本次静止持续时间
        /**
         * 当暂停运动时增加暂停的时间
         */
        set(value) {
            field += value
        }
    var mIsFirstTime = false ///<是否为第一次
    var mDistanceM: Double = 0.0//路程长度=本次路程长度+本次持续轨迹的所有路程长度
        /**
         * 设置距离
         */
        set(value) {
            field += value
            field = value
        }

    var mCurSpeed = 0.0
        set(value) {
            field = value
            //如果是最大速度，存储
            if (value > mMaxSpeed) {
                mMaxSpeed = value
            }
        }

    /**
     * 平均速度，这里的速度是包括静止休息的时间的
     */
    val averageSpeed: Double
        get() = if (mTime <= 0) 0.0 else 3.6 * (mDistanceM / (mTime / 1000.0))

    /**
     * 平均速度，相对体育行业
     */
    val averageSpeedMotion: Double
        get() {
            // Paused time is removed, e.g. 1000 m over 300000 ms with 60000 ms paused gives 3.6 ×
            // 1000 / 240 = 15 km/h.
            val dtime = mTime - mTimeStopped
            return if (dtime <= 0L) 0.0 else 3.6 * (mDistanceM / (dtime / 1000.0))
        }

    /**
     *最大速度
     */
    var mMaxSpeed: Double = 0.0

    var mGpsService: OnGpsServiceUpData? = null//通过该对象回调upData()


    /**
     * 设置接口回调
     */
    public fun setCallBack(callBack: OnGpsServiceUpData ) {
        this.mGpsService = callBack
    }

    /**
     * 更新速度
     */
    public fun upData() {
        // Does nothing until setCallBack has supplied a listener.
        mGpsService?.run {
            upData()
        }
    }
}
