// Stands in for DivKit's built shapes: slide (u_2), scale (l) and fade (h_2).
package E6

abstract class j_2

class u_2(@JvmField val a: Float, @JvmField val b: Float) : j_2()

class l(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float) : j_2()

class h_2(@JvmField val a: Float) : j_2() {
    @JvmField
    var b = 0

    /** Sets the edge: 2 for LTR, 1 for RTL. */
    fun R(edge: Int) {
        b = edge
    }
}
