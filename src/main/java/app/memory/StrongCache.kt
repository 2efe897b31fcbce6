package app.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache

data class CachedValue(val bitmap: Bitmap, val extras: Map<String, Any>)

interface StrongCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun get(key: MemoryCache.Key): CachedValue?

    fun trimMemory(level: Int)
}
