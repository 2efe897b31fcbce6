// Stand-in for Compose's Matrix helpers (reset, translate, setFrom) on 4x4 row-major float arrays.
package matrix

import android.graphics.Matrix

object FloatMatrix {
    @JvmStatic
    fun reset(m: FloatArray) {
        for (i in 0 until 16) m[i] = if (i % 5 == 0) 1f else 0f
    }

    /** Pre-translates: row 3 gains x * row 0 + y * row 1. */
    @JvmStatic
    fun translate(m: FloatArray, x: Float, y: Float) {
        for (c in 0 until 4) m[12 + c] += m[c] * x + m[4 + c] * y
    }
}

object MatrixConverter {
    @JvmStatic
    fun copyFrom(src: Matrix, dst: FloatArray) {
        val v = FloatArray(9)
        src.getValues(v)
        floatArrayOf(v[0], v[3], 0f, v[6], v[1], v[4], 0f, v[7], 0f, 0f, 1f, 0f, v[2], v[5], 0f, v[8]).copyInto(dst)
    }
}
