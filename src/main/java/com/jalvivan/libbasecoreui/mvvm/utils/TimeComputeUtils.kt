package com.jalvivan.libbasecoreui.mvvm.utils

import android.os.SystemClock

/** Measures named spans of time. */
class TimeComputeUtils private constructor() {
    companion object {
        private val sInstance by lazy { TimeComputeUtils() }
        fun getInstance() = sInstance
    }

    private val mBegin = HashMap<String, Long>()

    fun beginTimeCalculate(key: String) {
        mBegin[key] = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since beginTimeCalculate(key), logged; -1 if it was never begun. */
    fun getTimeCalculate(key: String): Long {
        val time = mBegin[key]?.let { SystemClock.elapsedRealtime() - it } ?: -1
        LogUtils.d("$key 耗时: ${time}ms")
        return time
    }
}
