/*
 * Formats times as strings. Example: getTimeInSecond(3725) gives 01:02:05, because 3725/3600 is 1,
 * 125/60 is 2 and 5 seconds remain.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Milliseconds to "yyyy-MM-dd HH:mm:ss". */
    fun timeStamp2Date(time: Long): String? =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))

    /** Seconds to "HH:mm:ss". */
    fun getTimeInSecond(seconds: Int) =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
