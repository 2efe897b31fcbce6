// Stands in for Coil's EmptyWeakMemoryCache (coil.memory): a weak memory cache that keeps nothing.
package coil.memory

import android.graphics.Bitmap

class EmptyWeakMemoryCache : WeakMemoryCache {
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}
}
