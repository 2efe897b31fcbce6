// Stands in for Coil's memory cache key.
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
