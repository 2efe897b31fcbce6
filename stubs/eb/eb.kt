// Stands in for timber's shrunk Timber (d_2) and its forest (d_2.a: h = tag, a = debug log).
package eb

import timber.log.Timber

class d_2 {
    class Forest {
        fun h(tag: String) {
            Timber.tag(tag)
        }

        fun a(message: String) = Timber.d(message)

        fun c(t: Throwable) = Timber.e(t)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
