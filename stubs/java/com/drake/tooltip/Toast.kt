// Stand-in for com.drake.tooltip toast (tooltip): a short Android toast on the application context.
package com.drake.tooltip

import android.widget.Toast
import com.blankj.utilcode.util.Utils

fun toast(msg: CharSequence?) {
    Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
}
