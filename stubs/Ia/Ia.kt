// Stands in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (a adds an element).
package Ia

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

class a_2(val builder: ClassSerialDescriptorBuilder) {
    companion object {
        @JvmStatic
        fun a(builder: a_2, name: String, descriptor: SerialDescriptor) = builder.builder.element(name, descriptor)
    }
}
