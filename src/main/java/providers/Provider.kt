package providers

interface Provider {
    fun get(): Any
}

/**
 * Builds the delegate's object once and returns the same object afterwards.
 */
class CachingProvider private constructor(private var delegate: Provider?) : Provider {
    @Volatile
    private var instance: Any? = null

    override fun get(): Any = instance ?: synchronized(this) {
        instance ?: delegate!!.get().also {
            instance = it
            delegate = null
        }
    }

    companion object {
        @JvmStatic
        fun of(delegate: Provider): Provider = delegate as? CachingProvider ?: CachingProvider(delegate)
    }
}
