// Stands in for Play services ads' future callback (Uu) and listener set (tA/Yh) with its events (m4_2, rv).
package com.google.android.gms.internal.ads

import java.util.concurrent.CopyOnWriteArrayList

interface Uu {
    fun m(result: Any?)

    fun s(error: Throwable)
}

/** A listener hears (event kind, value). */
fun interface AdListener {
    fun a(kind: Int, value: Any?)
}

fun interface ListenerEvent {
    fun a(listener: AdListener)
}

interface tA {
    fun l1(event: ListenerEvent)
}

/** Hands each posted event to every listener. */
class Yh : tA {
    @JvmField
    val listeners = CopyOnWriteArrayList<AdListener>()

    override fun l1(event: ListenerEvent) = listeners.forEach(event::a)
}

class m4_2(private val kind: Int, private val value: Any?) : ListenerEvent {
    override fun a(listener: AdListener) = listener.a(kind, value)
}

class rv(private val value: Any?, private val kind: Int) : ListenerEvent {
    override fun a(listener: AdListener) = listener.a(kind, value)
}
