// Stand-in for Play services' Gservices lookup: content URIs (A1_2), the shared cache (B1_2.a) and queries (h2_2).
package com.google.android.gms.internal.measurement

import android.content.ContentResolver
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object A1_2 {
    @JvmField
    val a: Uri = Uri.parse("content://com.google.android.gsf.gservices")

    @JvmField
    val b: Uri = Uri.parse("content://com.google.android.gsf.gservices/prefix")
}

/** a reset flag, b values (null until first use), c-f typed caches, g version token, h prefixes loaded, i prefixes. */
class GservicesCache {
    @JvmField val a = AtomicBoolean()
    @JvmField var b = AtomicReference<HashMap<String, String?>>().get()
    @JvmField val c = HashMap<String, Boolean>()
    @JvmField val d = HashMap<String, Int>()
    @JvmField val e = HashMap<String, Long>()
    @JvmField val f = HashMap<String, Float>()
    @JvmField var g: Any? = null
    @JvmField var h = false
    @JvmField var i = arrayOf<String>()
}

object B1_2 {
    @JvmField
    val a = GservicesCache()
}

class zzgt(message: String, cause: Throwable? = null) : Exception(message, cause)

/** Kind 2 makes the HashMap that bulk lookups fill. */
class h2_2(val kind: Int) {
    fun newMap() = HashMap<String, String?>()

    companion object {
        /** Values of every key under the prefixes, or null when the provider is missing. */
        @JvmStatic
        fun e(resolver: ContentResolver, prefixes: Array<String>, factory: h2_2): HashMap<String, String?>? {
            val cursor = query(resolver, A1_2.b, prefixes) ?: return null
            return cursor.use {
                val map = factory.newMap()
                while (it.moveToNext()) map[it.getString(0)] = it.getString(1)
                map
            }
        }

        @JvmStatic
        fun c(resolver: ContentResolver, key: String): String? =
            query(resolver, A1_2.a, arrayOf(key))?.use { if (it.moveToFirst()) it.getString(1) else null }

        private fun query(resolver: ContentResolver, uri: Uri, args: Array<String>) = try {
            resolver.query(uri, null, null, args, null)
        } catch (e: SecurityException) {
            throw zzgt("Unable to query ContentProvider, using default values", e)
        }
    }
}
