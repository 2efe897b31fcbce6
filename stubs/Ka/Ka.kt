// Stands in for kotlinx.serialization.internal platform helpers.
package Ka

import kotlin.reflect.KClass

object a0_2 {
    // isInterface
    @JvmStatic
    fun g(type: KClass<*>): Boolean = type.java.isInterface

    // throwSubtypeNotRegistered
    @JvmStatic
    fun j(subClassName: String?, baseClass: KClass<*>): Nothing {
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw kotlinx.serialization.SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
            else "Serializer for subclass '$subClassName' is not found $scope.",
        )
    }
}
