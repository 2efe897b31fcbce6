// Stands in for Compose geometry: Offset packed in a Long (x high, y low float bits) and Rect.
package l0

class Rect(@JvmField val a_5: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

object b_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
