package com.jalvivan.libbasecoreui.mvvm.throwable

import android.util.Log
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils

/** Logs an uncaught exception, then hands it to the handler that was the default before this one. */
object CrashHandler : Thread.UncaughtExceptionHandler {
    private val mPrevious = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        LogUtils.e("${t.name}: ${Log.getStackTraceString(e)}", "CrashHandler")
        mPrevious?.uncaughtException(t, e)
    }
}
