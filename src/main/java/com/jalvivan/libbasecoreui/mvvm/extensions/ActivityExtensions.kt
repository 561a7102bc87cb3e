/*
 * Extensions for Activities that read the decor view, style the status and navigation bars through
 * UltimateBarX, start other activities with extras, look up colors and drawables, register with
 * the default EventBus, and run requests tied to the lifecycle. Each bar helper builds an
 * UltimateBarX config and ends with apply(). The transparent helpers then pad the given views
 * below the status bar. The navigation helpers build an explicit Intent from a reified Activity
 * type. request runs a suspend block on the IO dispatcher inside lifecycleScope, then passes its
 * result to success or its throwable to errorHandler.
 */
package com.jalvivan.libbasecoreui.mvvm.extensions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalvivan.libbasecoreui.mvvm.throwable.ResponseThrowable
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *  @description  : Activity 扩展方法
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Activity.getDecorView(): FrameLayout? {
    var rootView: Activity? = this
    //finishing 是 activity 的状态 ,当调用 finish() 方法时，它会被置为 true，代表 activity 正在 销毁
    //isDestroyed(),判断activity 是否已被销毁
    //当 activity正在销毁 或者 是销毁了，则把 rootView 置为 null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // On API 17 and up, an activity that is finishing or already destroyed yields null instead
        // of its decor view.
        if (isFinishing || isDestroyed) {
            rootView = null
        }
    } else {
        if (isFinishing) {
            rootView = null
        }
    }
    // The safe cast also yields null when there is no window or the decor view is not a
    // FrameLayout.
    return rootView?.window?.decorView as? FrameLayout
}

/**
 * 状态栏透明 文字颜色 动态设置 只会设置状态栏信息
 */
fun FragmentActivity.transparentOnly(
    light: Boolean,
    vararg parameter: View
) {
    // statusBarOnly configures only the status bar and leaves the navigation bar as it is.
    UltimateBarX.statusBarOnly(this)
        .transparent()
        .light(light)
        .apply()

    // Each given view gets top padding equal to the status bar height, so its content is not drawn
    // under the transparent bar.
    parameter.forEach { it.addStatusBarTopPadding() }
}

/**
 * 状态栏透明 文字颜色 动态设置
 */
fun FragmentActivity.transparent(
    light: Boolean,
    isChangeNavigation: Boolean = false,
    vararg parameter: View
) {
    UltimateBarX.statusBar(this)
        .transparent()
        .light(light)
        .apply()

    //只有android 28 以上会改变 导航栏 图标的颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isChangeNavigation) {
        // Runs only on API 28 and up and only when isChangeNavigation is true; otherwise the
        // navigation bar icons are left unchanged.
        UltimateBarX.navigationBar(this)
            .light(light)
            .apply()
    }

    parameter.forEach { it.addStatusBarTopPadding() }

}

/**
 * 底部导航 颜色一键设置
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun FragmentActivity.navigationColor(@ColorRes color: Int) {
    UltimateBarX.navigationBar(this)
        .colorRes(color)
        .apply()

}

/**
 * 底部导航和状态栏 颜色一键设置
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun FragmentActivity.allColor(
    light: Boolean,
    @ColorRes color: Int
) {
    UltimateBarX.statusBar(this)
        .light(light)
        .colorRes(color)
        .apply()

    // The navigation bar gets the same color, but light is not passed here, so its icon style is
    // not set by this call.
    UltimateBarX.navigationBar(this)
        .colorRes(color)
        .apply()

}

/**
 * 状态栏 颜色一键设置
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun FragmentActivity.statusColor(
    light: Boolean,
    @ColorRes color: Int
) {
    UltimateBarX.statusBarOnly(this)
        .colorRes(color)
        .light(light)
        .apply()
}

//跳转并传递参数
inline fun <reified T : Activity> Activity.goActivityForInt(vararg parameter: Pair<String, Int>) {
    val intent = Intent(this, T::class.java)
    // Each pair becomes one Int extra; with a repeated key the last value wins, because Intent
    // extras are stored by name.
    for ((argumentName, argumentValue) in parameter) intent.putExtra(argumentName, argumentValue)
    startActivity(intent)
}

inline fun <reified T : Activity> Activity.goActivityForString(vararg parameter: Pair<String, String>) {
    val intent = Intent(this, T::class.java)
    for ((argumentName, argumentValue) in parameter) intent.putExtra(argumentName, argumentValue)
    startActivity(intent)
}

inline fun <reified T : Activity> Activity.goActivityForAny(vararg parameter: Pair<String, Any>) {
    val intent = Intent(this, T::class.java)
    // The run lambda carries the label so that an unsupported type can leave the whole loop at
    // once.
    run (cycleEndPl@{
        parameter.forEach {
            when (it.second) {
                is String -> intent.putExtra(it.first, it.second as String)
                is Int -> intent.putExtra(it.first, it.second as Int)
                is Boolean -> intent.putExtra(it.first, it.second as Boolean)
                is Float -> intent.putExtra(it.first, it.second as Float)
                is Long -> intent.putExtra(it.first, it.second as Long)
                else -> {
                    // A value of any other type logs an error and stops the loop: later pairs are
                    // dropped, but the activity still starts with the extras already added.
                    LogUtils.e("传入类型无效")
                    return@cycleEndPl
                }
            }

        }
    })


    startActivity(intent)
}

inline fun <reified T : Activity> Activity.goActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Activity.startAndFinishActivity() {
    startActivity(Intent(this, T::class.java))
    // finish() follows startActivity, so the calling activity closes as the target opens.
    finish()
}


fun Activity.color(colorId: Int) = ContextCompat.getColor(this, colorId)

fun Activity.drawable(resId: Int) = ContextCompat.getDrawable(this, resId)

fun Activity.registerEvent() {
    // Pair this with unregisterEvent; until that call the default bus keeps this activity as a
    // subscriber.
    EventBus.getDefault().register(this)
}

fun Activity.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

/**
 * 处理一个生命周期绑定的请求
 * @param operate 请求体方法，必须要挂起
 * @param error 失败回调
 * @param success 成功回调
 */
fun <T : Any> FragmentActivity.request(
    operate: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    error: (ResponseThrowable) -> Unit = {},
) {
    // lifecycleScope cancels this coroutine when the activity is destroyed, so neither callback
    // fires after that.
    lifecycleScope.launch {
        // flowOn moves only the upstream emit, so operate runs on IO while catch and collect stay
        // on the launch context. Any throwable from operate goes to errorHandler with the error
        // callback, and success is then skipped.
        flow { emit(operate(this@launch)) }.flowOn(Dispatchers.IO)
            .catch { errorHandler(it, error) }
            .collect {
                success(it)
            }
    }
}
