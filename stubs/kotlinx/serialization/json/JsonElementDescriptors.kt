// Stands in for the private parts of kotlinx.serialization.json's JsonElementSerializer descriptor: defer
// (a descriptor read from a lambda on first use) and its element descriptor lambdas, one per kind 1 to 5.
@file:OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)

package kotlinx.serialization.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class JsonElementDescriptorLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        4 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

fun defer(deferred: () -> Any?): SerialDescriptor = object : SerialDescriptor {
    // The library's defer takes a lambda typed to return a descriptor, but here a lambda returning
    // anything else fails with ClassCastException only at the first read.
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
