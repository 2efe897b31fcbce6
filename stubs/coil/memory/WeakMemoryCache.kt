// Stands in for Coil's WeakMemoryCache (coil.memory): the in-memory cache of weakly held bitmaps.
package coil.memory

import android.graphics.Bitmap

interface WeakMemoryCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
