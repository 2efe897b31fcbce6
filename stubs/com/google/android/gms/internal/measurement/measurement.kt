// Stands in for Play services measurement's merged holder (J1_2), event (c_2) and script-run types under their short names.
package com.google.android.gms.internal.measurement

/** Four untyped slots; J1_2(kind) holds an empty set in d that f adds to. */
class J1_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor(kind: Int) : this(kind, null, null, LinkedHashSet<Any?>())

    @Suppress("UNCHECKED_CAST")
    fun f(item: Any?) {
        (d as MutableSet<Any?>).add(item)
    }
}

/** An event: name, time and parameters; clone copies the parameters. */
class c_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: MutableMap<String, Any?>) : Cloneable {
    public override fun clone(): Any = c_2(a, b, HashMap(c))
}

/** The scope a script sees: the holder of the event it may change. */
class M2_2(@JvmField val a: Any?)

/** A numeric script result. */
class g_2(@JvmField val b: Double)

/** A script function. */
fun interface o_2 {
    fun f(context: Any?, args: List<Any?>): Any?
}

object P_2 {
    /** A status code from a number: NaN and infinities give 0, others truncate toward zero. */
    @JvmStatic
    fun k(value: Double): Int = if (value.isNaN() || value.isInfinite()) 0 else value.toInt()
}

object M {
    @JvmStatic
    fun s(prefix: String, value: Any?): String = prefix + value
}
