// Stands in for kotlinx.serialization.internal.throwSubtypeNotRegistered, with the message the app's
// serializers give (the library's own one adds registration hints).
package kotlinx.serialization.internal

import kotlin.reflect.KClass

fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    throw kotlinx.serialization.SerializationException(
        if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
        else "Serializer for subclass '$subClassName' is not found $scope.",
    )
}
