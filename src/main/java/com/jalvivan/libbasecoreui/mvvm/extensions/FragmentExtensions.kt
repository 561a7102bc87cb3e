/*
 * Fragment versions of the Activity helpers: EventBus registration, status bar color, starting
 * activities with extras and reading colors. It also has a navigation call through ARouter that
 * takes only a route path.
 */
package com.jalvivan.libbasecoreui.mvvm.extensions

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.greenrobot.eventbus.EventBus

/**
 *  @description  : Fragment 扩展方法
 */

fun Fragment.registerEvent() {
    EventBus.getDefault().register(this)
}

fun Fragment.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

/**
 * 状态栏 颜色一键设置
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Fragment.statusColor(
    light: Boolean,
    @ColorRes color: Int
) {
    // statusBarOnly changes the status bar color and icon style and leaves the navigation bar
    // untouched.
    UltimateBarX.statusBarOnly(this)
        .colorRes(color)
        .light(light)
        .apply()
}

inline fun <reified T : Activity> Fragment.goActivityForString(vararg parameter: Pair<String, String>) {
    // The Intent is built from the fragment's current context, which exists only while the
    // fragment is attached.
    val intent = Intent(context, T::class.java)
    for ((argumentName, argumentValue) in parameter) intent.putExtra(argumentName, argumentValue)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.goActivityForAny(vararg parameter: Pair<String, Any>) {
    val intent = Intent(context, T::class.java)
    // Only String, Int, Boolean and Float values are added. Values of any other type, Long
    // included, are skipped without a log, and the loop continues.
    parameter.forEach {
        when (it.second) {
            is String -> intent.putExtra(it.first, it.second as String)
            is Int -> intent.putExtra(it.first, it.second as Int)
            is Boolean -> intent.putExtra(it.first, it.second as Boolean)
            is Float -> intent.putExtra(it.first, it.second as Float)
        }
    }
    startActivity(intent)
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.color(colorId: Int) = ContextCompat.getColor(requireContext(), colorId)

fun aRouter(path: String) {
    // Navigates to the route registered under path through the global ARouter instance, so no
    // fragment or context is needed.
    ARouter.getInstance().build(path).navigation()
}
