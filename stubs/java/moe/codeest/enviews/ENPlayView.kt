// Stand-in for moe.codeest.enviews.ENPlayView (ENPlayView): a play/pause button that turns between a triangle and two bars.
package moe.codeest.enviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * play and pause animate progress to 1 or 0 over the set duration, redrawing each frame; onDraw
 * draws two bars from 0.5 up, else a triangle.
 */
class ENPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var duration = 1200L
    private var progress = 0f

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun play() = animateTo(1f)

    fun pause() = animateTo(0f)

    private fun animateTo(target: Float) {
        ValueAnimator.ofFloat(progress, target).setDuration(duration).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val s = minOf(width, height) / 3f
        val cx = width / 2f
        val cy = height / 2f
        if (progress >= 0.5f) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint)
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint)
        } else {
            canvas.drawPath(Path().apply {
                moveTo(cx - s / 2, cy - s)
                lineTo(cx + s, cy)
                lineTo(cx - s / 2, cy + s)
                close()
            }, paint)
        }
    }
}
