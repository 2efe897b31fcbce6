// Stands in for coil.compose.AsyncImagePainter.State: h_2 State, f_2 Loading, e_2 Error.
package R2

import coil.request.ErrorResult

sealed class h_2 {
    abstract val a: r0.c_2?
}

data class f_2(override val a: r0.c_2?) : h_2()

data class e_2(override val a: r0.c_2?, val b: ErrorResult) : h_2()
