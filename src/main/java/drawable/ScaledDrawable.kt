/*
 * Draws a child drawable scaled by one factor on both axes and reports intrinsic sizes scaled to
 * match. Alpha, color filter and opacity pass straight to the child, and the Animatable calls are
 * forwarded only when the child implements Animatable.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class ScaledDrawable(
    val child: Drawable,
    val scaleX: Float,
) : Drawable(), Animatable {

    val scaleY: Float = scaleX

    override fun draw(canvas: Canvas) {
        // Saving first and restoring in finally keeps the scale from leaking into later drawing on
        // the same canvas, even if the child throws.
        val save = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // -1 (no intrinsic size) passes through unscaled; otherwise 24 at scale 1.5 gives 36, and
        // 25 at 0.5 gives 12.5, which rounds to 13.
        return if (child.intrinsicHeight == -1) -1 else (child.intrinsicHeight * scaleY).roundToInt()
    }

    override fun getIntrinsicWidth(): Int {
        return if (child.intrinsicWidth == -1) -1 else (child.intrinsicWidth * scaleX).roundToInt()
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun isRunning(): Boolean {
        return child is Animatable && child.isRunning
    }

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }
}
