// Stands in for accompanist's system UI controller (com.google.accompanist.systemuicontroller):
// AndroidSystemUiController holds the window and its insets controller, BlackScrimmed lays a 30% black
// scrim over a colour.
package com.google.accompanist.systemuicontroller

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class AndroidSystemUiController(@JvmField val window: Window?, @JvmField val windowInsetsController: WindowInsetsControllerCompat?)

val BlackScrimmed: (Any?) -> Any? = { color ->
    val argb = toArgb((color as Color).value)
    val alpha = (argb ushr 24) / 255f
    val outAlpha = 0.3f + alpha * 0.7f
    fun channel(shift: Int) = (((argb shr shift) and 0xff) * alpha * 0.7f / outAlpha).toInt()
    val result = ((outAlpha * 255).toInt() shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    Color(result)
}
