package logging

import timber.log.Timber

object Logs {
    val tree = LogTree()

    class LogTree {
        fun tag(tag: String) {
            Timber.tag(tag)
        }

        fun error(error: Throwable) = Timber.e(error)
    }
}
