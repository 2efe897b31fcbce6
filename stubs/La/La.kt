// Stands in for kotlinx.serialization.json: l JsonElement, h_2 JsonBuilder, o_2 a deferred descriptor.
@file:OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)

package La

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonBuilder

typealias l = kotlinx.serialization.json.JsonElement

// c is ignoreUnknownKeys, d is isLenient.
class h_2(val builder: JsonBuilder) {
    var c: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) {
            builder.ignoreUnknownKeys = value
        }
    var d: Boolean
        get() = builder.isLenient
        set(value) {
            builder.isLenient = value
        }
}

class o_2(deferred: () -> Any?) : SerialDescriptor {
    private val original by lazy { deferred() as SerialDescriptor }
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
