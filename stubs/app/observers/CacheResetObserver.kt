// Stand-in for the Gservices cache observer: any change marks the cache for reset.
package app.observers

import android.database.ContentObserver
import com.google.android.gms.internal.measurement.GservicesCache

class CacheResetObserver(val kind: Int, private val cache: GservicesCache) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        cache.a.set(true)
    }
}
