// Stands in for Compose's Matrix helpers (reset, translate) and setFrom on 4x4 row-major float arrays.
package androidx.compose.ui.graphics

object Matrix {
    @JvmStatic
    fun reset(values: FloatArray) {
        for (i in 0 until 16) values[i] = if (i % 5 == 0) 1f else 0f
    }

    /** Pre-translates: row 3 gains x * row 0 + y * row 1. */
    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) {
        for (c in 0 until 4) values[12 + c] += values[c] * x + values[4 + c] * y
    }
}

/** Sets values from an android.graphics.Matrix. */
fun setFrom(values: FloatArray, matrix: android.graphics.Matrix) {
    val v = FloatArray(9)
    matrix.getValues(v)
    floatArrayOf(v[0], v[3], 0f, v[6], v[1], v[4], 0f, v[7], 0f, 0f, 1f, 0f, v[2], v[5], 0f, v[8]).copyInto(values)
}
