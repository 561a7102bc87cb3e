package com.jalvivan.libbasecoreui.utils

import android.widget.TextView

object DataBindingUtils {
    /** Shows a time as the server sends it; null shows nothing. */
    @JvmStatic
    fun setData(view: TextView, time: String?) {
        view.text = time ?: ""
    }
}
