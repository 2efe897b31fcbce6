// Stands in for androidx.work.Logger.
package androidx.work

import android.util.Log

class Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, t: Throwable) {
        Log.e(tag, message, t)
    }

    companion object {
        private val logger = Logger()

        fun get() = logger

        /** "WM-" + tag, cut to the 23 characters Android allows a log tag. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String = ("WM-" + tag).take(23)
    }
}
