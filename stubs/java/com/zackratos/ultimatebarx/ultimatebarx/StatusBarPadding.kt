// Stand-in for com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding (UltimateBarX): makes room for the status bar.
package com.zackratos.ultimatebarx.ultimatebarx

import android.annotation.SuppressLint
import android.view.View

/**
 * Adds status-bar height to top padding and any positive fixed height.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun View.addStatusBarTopPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    layoutParams?.let { if (it.height > 0) it.height += height }
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}
