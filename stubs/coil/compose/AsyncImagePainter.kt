// Stands in for coil.compose.AsyncImagePainter.State: Loading and Error, each with its painter.
package coil.compose

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

class AsyncImagePainter private constructor() {
    sealed class State {
        abstract val painter: Painter?

        data class Loading(override val painter: Painter?) : State()

        data class Error(override val painter: Painter?, val result: ErrorResult) : State()
    }
}
