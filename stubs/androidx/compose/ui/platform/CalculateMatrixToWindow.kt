// Stands in for Compose's view-to-window matrix calculator (CalculateMatrixToWindow) and preTransform.
package androidx.compose.ui.platform

import android.view.View

interface CalculateMatrixToWindow {
    fun calculateMatrixToWindow(view: View, matrix: FloatArray)
}

/** matrix = other x matrix for 4x4 row-major matrices: other applies to a point before matrix. */
fun preTransform(matrix: FloatArray, other: FloatArray) {
    val r = FloatArray(16)
    for (row in 0 until 4) for (col in 0 until 4) {
        r[row * 4 + col] = (0 until 4).sumOf { (other[row * 4 + it] * matrix[it * 4 + col]).toDouble() }.toFloat()
    }
    r.copyInto(matrix)
}
