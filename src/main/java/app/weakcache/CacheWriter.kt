package app.weakcache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface CacheWriter {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
