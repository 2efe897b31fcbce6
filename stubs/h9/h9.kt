// Stands in for a shrunk serialization class; E is serializerOrNull.
package h9

import kotlinx.serialization.serializerOrNull

abstract class d_2 {
    companion object {
        // serializerOrNull
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        @JvmStatic
        fun E(type: kotlin.reflect.KClass<*>): kotlinx.serialization.KSerializer<*>? = type.serializerOrNull()
    }
}
