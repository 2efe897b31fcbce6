// Stands in for coil.compose.AsyncImagePainter.State: h_2 State, f_2 Loading, e_2 Error.
package R2

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

sealed class h_2 {
    abstract val a: Painter?
}

data class f_2(override val a: Painter?) : h_2()

data class e_2(override val a: Painter?, val b: ErrorResult) : h_2()
