// Stands in for the shrunk lazy distances of DivKit's radial gradient (RadialGradientDrawable.createRadialGradient).
package f7

/** Distances from the centre: kind 0 to the four corners, kind 1 to the four sides. */
class g_2(
    private val w: Float,
    private val h: Float,
    private val x: Float,
    private val y: Float,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) {
        arrayOf(
            Math.hypot(x.toDouble(), y.toDouble()).toFloat(),
            Math.hypot((w - x).toDouble(), y.toDouble()).toFloat(),
            Math.hypot((w - x).toDouble(), (h - y).toDouble()).toFloat(),
            Math.hypot(x.toDouble(), (h - y).toDouble()).toFloat(),
        )
    } else {
        arrayOf(Math.abs(x), Math.abs(w - x), Math.abs(y), Math.abs(h - y))
    }
}
