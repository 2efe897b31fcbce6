// Stands in for Coil's StrongMemoryCache (coil.memory): the in-memory cache of strongly held bitmaps.
package coil.memory

import android.graphics.Bitmap

interface StrongMemoryCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun trimMemory(level: Int)
}
