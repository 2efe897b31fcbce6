/*
 * Checks ScaledDrawable with a test child that records each call forwarded to it. The wrapper
 * reports the child's intrinsic size times the factor and draws the child once inside a single
 * scale, restoring the canvas afterwards. Alpha, colour filter, start and stop are passed through,
 * and a child without an intrinsic size or without Animatable is handled without scaling or
 * starting anything.
 */
package drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScaledDrawableTest {
    /**
     * Records every call forwarded to it and reports a fixed square intrinsic size, so the test
     * can check scaling and delegation.
     */
    private class Child(private val size: Int) : Drawable(), Animatable {
        var running = false
        var drawn = false
        var lastAlpha = -1
        var filter: ColorFilter? = null

        override fun draw(canvas: Canvas) { drawn = true }
        override fun setAlpha(alpha: Int) { lastAlpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { filter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun start() { running = true }
        override fun stop() { running = false }
        override fun isRunning() = running
    }

    @Test
    fun drawsScaledAndForwardsCalls() {
        val child = Child(24)
        val scaled = ScaledDrawable(child, 1.5f)
        // 24 × 1.5 = 36 on both axes.
        assertEquals(36, scaled.intrinsicWidth)
        assertEquals(36, scaled.intrinsicHeight)
        val scales = ArrayList<Float>()
        // The canvas records each scale call before passing it on, so the test can see exactly
        // which factors were applied.
        val canvas = object : Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            override fun scale(sx: Float, sy: Float) {
                scales += listOf(sx, sy)
                super.scale(sx, sy)
            }
        }
        scaled.draw(canvas)
        assertTrue(child.drawn)
        // One scale call with the same factor on both axes, so the drawable draws at 1.5 times its
        // size.
        assertEquals(listOf(1.5f, 1.5f), scales)
        // A save count back at 1 means every save made while drawing was restored.
        assertEquals(1, canvas.saveCount)
        scaled.alpha = 77
        assertEquals(77, child.lastAlpha)
        val filter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        scaled.colorFilter = filter
        assertSame(filter, child.filter)
        scaled.start()
        // isRunning reflects the child's state after start and stop are forwarded.
        assertTrue(scaled.isRunning)
        scaled.stop()
        assertFalse(scaled.isRunning)
    }

    @Test
    fun noIntrinsicSizeAndNonAnimatableChild() {
        val scaled = ScaledDrawable(ColorDrawable(Color.BLUE), 2f)
        // ColorDrawable has no intrinsic size, so -1 is passed through rather than scaled to -2.
        assertEquals(-1, scaled.intrinsicWidth)
        assertEquals(-1, scaled.intrinsicHeight)
        scaled.start()
        // The child is not Animatable, so start has no effect and isRunning stays false.
        assertFalse(scaled.isRunning)
    }
}
