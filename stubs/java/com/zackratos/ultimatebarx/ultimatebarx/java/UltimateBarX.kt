// Stand-in for com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX (UltimateBarX): sets the window's bar colour and light icons.
package com.zackratos.ultimatebarx.ultimatebarx.java

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Every entry point returns a BarOperator for the status or navigation bar; setters only record
 * values, and apply() writes just those set, as bar colour, icon lightness and decor fitting.
 */
object UltimateBarX {
    fun statusBar(activity: FragmentActivity) = BarOperator(activity, true)

    fun statusBarOnly(activity: FragmentActivity) = BarOperator(activity, true)

    fun statusBarOnly(fragment: Fragment) = BarOperator(fragment.requireActivity(), true)

    fun getStatusBarOnly(activity: FragmentActivity) = BarOperator(activity, true)

    fun navigationBar(activity: FragmentActivity) = BarOperator(activity, false)
}

class BarOperator internal constructor(private val activity: FragmentActivity, private val statusBar: Boolean) {
    private var color: Int? = null
    private var light: Boolean? = null
    private var fitWindow: Boolean? = null

    fun transparent(): BarOperator {
        color = Color.TRANSPARENT
        fitWindow = false
        return this
    }

    fun light(light: Boolean): BarOperator {
        this.light = light
        return this
    }

    fun colorRes(@ColorRes res: Int): BarOperator {
        color = ContextCompat.getColor(activity, res)
        return this
    }

    fun fitWindow(fitWindow: Boolean): BarOperator {
        this.fitWindow = fitWindow
        return this
    }

    @Suppress("DEPRECATION")
    fun apply() {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        color?.let { if (statusBar) window.statusBarColor = it else window.navigationBarColor = it }
        light?.let { if (statusBar) controller.isAppearanceLightStatusBars = it else controller.isAppearanceLightNavigationBars = it }
        fitWindow?.let { WindowCompat.setDecorFitsSystemWindows(window, it) }
    }
}
