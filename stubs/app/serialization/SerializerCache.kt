// Stand-in for kotlinx.serialization's parametrized serializer cache types.
package app.serialization

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

interface SerializerCache {
    fun get(key: KClass<*>, types: ArrayList<KType>): Result<Any?>
}

class SerializerCacheEntry {
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<Any?>>()
}

/** Compares types by their KType equality. */
data class TypeKey(val type: KType)
