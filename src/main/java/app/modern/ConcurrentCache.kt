package app.modern

import android.graphics.Bitmap
import app.memory.CachedValue
import app.weakcache.CacheWriter
import coil.memory.MemoryCache
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Weak memory cache: entries stay readable while their bitmap is strongly held elsewhere. */
class ConcurrentCache : CacheWriter {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)

    private val entries = ConcurrentHashMap<MemoryCache.Key, Entry>()

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), extras, size)
    }

    fun get(key: MemoryCache.Key): CachedValue? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get() ?: return null.also { entries.remove(key) }
        return CachedValue(bitmap, entry.extras)
    }
}
