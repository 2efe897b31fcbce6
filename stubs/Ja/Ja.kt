// Stands in for kotlinx.serialization's CompositeDecoder (a is serializersModule).
package Ja

open class a_2(private val module: kotlinx.serialization.modules.SerializersModule) {
    fun a(): kotlinx.serialization.modules.SerializersModule = module
}
