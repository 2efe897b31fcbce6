// Stands in for Dagger's DoubleCheck (dagger.internal): it builds its delegate's object once and returns
// the same object afterwards.
package dagger.internal

class DoubleCheck<T : Any> private constructor(private var provider: Provider<T>?) : Provider<T> {
    @Volatile
    private var instance: T? = null

    override fun get(): T = instance ?: synchronized(this) {
        instance ?: provider!!.get().also {
            instance = it
            provider = null
        }
    }

    companion object {
        @JvmStatic
        fun <T : Any> provider(delegate: Provider<T>): Provider<T> =
            if (delegate is DoubleCheck<*>) delegate else DoubleCheck(delegate)
    }
}
