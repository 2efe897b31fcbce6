// Stands in for the JSON element serializers' deferred descriptors, one per kind 1 to 5.
package K7

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class b_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        4 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
