// Stands in for kotlinx.serialization.json.internal string printing (a is printQuoted).
package Ma

import kotlinx.serialization.json.JsonPrimitive

object D_2 {
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}

// Stands in for kotlinx.serialization's Encoder (a is serializersModule).
open class z_2(private val module: kotlinx.serialization.modules.SerializersModule) {
    fun a(): kotlinx.serialization.modules.SerializersModule = module
}
