// Stands in for androidx.emoji2.text.EmojiCompat: the emoji font load. Load states: 0 loading, 1 loaded,
// 2 failed, 3 not started. Callbacks registered before the load ends are told once it does; later ones are
// told at once.
package androidx.emoji2.text

class EmojiCompat private constructor() {
    private var loadState = 3
    private val callbacks = ArrayList<InitCallback>()

    abstract class InitCallback {
        open fun onInitialized() {}

        open fun onFailed(throwable: Throwable?) {}
    }

    @Synchronized
    fun getLoadState(): Int = loadState

    fun registerInitCallback(callback: InitCallback) {
        val state = synchronized(this) {
            if (loadState != 1 && loadState != 2) {
                callbacks.add(callback)
            }
            loadState
        }
        when (state) {
            1 -> callback.onInitialized()
            2 -> callback.onFailed(null)
        }
    }

    /** Ends the load with success, or with the given failure. */
    fun onLoadFinished(failure: Throwable?) {
        val pending = synchronized(this) {
            loadState = if (failure == null) 1 else 2
            ArrayList(callbacks).also { callbacks.clear() }
        }
        pending.forEach { if (failure == null) it.onInitialized() else it.onFailed(failure) }
    }

    companion object {
        private val instance = EmojiCompat()

        @JvmStatic
        fun get(): EmojiCompat = instance
    }
}
