// Stands in for the system UI controller: a_2 holds the window and its insets controller view,
// c_2.b is the transform that lays a 30% black scrim over a colour.
package i3

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class a_2(@JvmField val b: Window?, @JvmField val c: U5.c_2?)

class b_2 : (Any?) -> Any? {
    override fun invoke(color: Any?): Any? {
        val argb = toArgb((color as Color).value)
        val alpha = (argb ushr 24) / 255f
        val outAlpha = 0.3f + alpha * 0.7f
        fun channel(shift: Int) = (((argb shr shift) and 0xff) * alpha * 0.7f / outAlpha).toInt()
        val result = ((outAlpha * 255).toInt() shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
        return Color(result)
    }
}

object c_2 {
    @JvmField
    val b = b_2()
}
