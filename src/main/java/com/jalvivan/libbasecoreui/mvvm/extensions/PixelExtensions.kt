/*
 * Converts Int sizes to pixels with the display metrics from Resources.getSystem(), not with an
 * activity's resources. The Int variants cut off the fraction, and the f variants keep it.
 */
package com.jalvivan.libbasecoreui.mvvm.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 *  @description  : 尺寸 转换, 扩展 函数
 */

fun Int.getDp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * For example, at a density of 2.75, 10 dp gives 27.5f here and 27 from getDp.
 */
fun Int.getDpf() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Int.getSp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * COMPLEX_UNIT_PX returns the value unchanged, so 5.getPx() is 5.
 */
fun Int.getPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

fun Int.getPxf() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)
