// Stands in for DivKit's radial gradient parameters: fixed/relative centre and radius.
package f7

class e_2(@JvmField val b: Float) : db.b_2()

class f_2(@JvmField val b: Float) : db.b_2()

class h_2(@JvmField val a: Float) : h9.d_2()

enum class RadiusKind { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }

class i(@JvmField val a: RadiusKind) : h9.d_2()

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
