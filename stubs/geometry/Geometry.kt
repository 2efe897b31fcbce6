// Stand-in for Compose's view-to-window matrix calculator and Matrix.timesAssign.
package geometry

import android.view.View

interface MatrixCalculator {
    fun applyViewTransform(v: View, point: FloatArray)
}

object MatrixMath {
    /** a = b x a for 4x4 row-major matrices: b applies to a point before a, as Compose's preTransform. */
    @JvmStatic
    fun multiply(a: FloatArray, b: FloatArray) {
        val r = FloatArray(16)
        for (row in 0 until 4) for (col in 0 until 4) {
            r[row * 4 + col] = (0 until 4).sumOf { (b[row * 4 + it] * a[it * 4 + col]).toDouble() }.toFloat()
        }
        r.copyInto(a)
    }
}
