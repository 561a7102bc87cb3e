/*
 * Moves the text and its left compound drawable together so the pair sits centred across the
 * view's width. Only drawing is changed; measuring and layout are left to AppCompatTextView.
 */
package com.jalvivan.libbasecoreui.mvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义TextView
 *  text水平居中
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawableLeft = drawables[0] //drawableLeft
        if (drawableLeft != null) {
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // The shift is half the free width. For example, a 300 px view with 100 px of text, a
            // 24 px drawable and 8 px of padding gives a body of 132 and a shift of 84. Without a
            // left drawable nothing moves.
            canvas.translate((width - bodyWidth) / 2, 0f) //平移
        }
        super.onDraw(canvas)
    }
}
