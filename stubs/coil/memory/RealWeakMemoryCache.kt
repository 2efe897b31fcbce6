// Stands in for Coil's RealWeakMemoryCache (coil.memory): entries stay readable while their bitmap is
// strongly held elsewhere.
package coil.memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class RealWeakMemoryCache : WeakMemoryCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)

    private val entries = ConcurrentHashMap<MemoryCache.Key, Entry>()

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        /**
         * Here a second set for a key replaces the first entry; Coil keeps several entries per
         * key, ordered by size.
         */
        entries[key] = Entry(WeakReference(bitmap), extras, size)
    }

    fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get() ?: return null.also { entries.remove(key) }
        return MemoryCache.Value(bitmap, entry.extras)
    }
}
