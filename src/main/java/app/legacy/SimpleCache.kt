package app.legacy

import android.graphics.Bitmap
import app.weakcache.CacheWriter
import coil.memory.MemoryCache

/** Weak cache that keeps nothing (below API 28). */
class SimpleCache : CacheWriter {
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}
}
