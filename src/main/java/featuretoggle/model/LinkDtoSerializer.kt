/*
 * Custom KSerializer for LinkDto with two elements: link at index 0 and package at index 1. The
 * serial name package differs from the Kotlin property packageX, and this serializer is where the
 * two are tied together. Decoding loops over element indices until the decoder signals the end,
 * then requires both values.
 */
package featuretoggle.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object LinkDtoSerializer : KSerializer<LinkDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.LinkDto") {
            element<String>("link")
            element<String>("package")
        }

    override fun deserialize(decoder: Decoder): LinkDto  = decoder.decodeStructure(descriptor) {
        var link: String? = null
        var packageName: String? = null

            // Elements may arrive in any order, a repeated key overwrites the earlier value, and
            // -1 ends the loop.
            while (true) {
        when (val index = decodeElementIndex(descriptor)) {
            0 -> {
                link = decodeStringElement(descriptor, 0)
                    continue
            }
            1 -> packageName = decodeStringElement(descriptor, 1)
            -1 -> break
            else -> throw UnknownFieldException(index)
        }
    }
        // For input carrying only link, the package slot stays null, so MissingFieldException
        // reports package, the serial name, rather than packageX.
        LinkDto(
            link ?: throw MissingFieldException("link", descriptor.serialName),
            packageName ?: throw MissingFieldException("package", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: LinkDto)  = encoder.encodeStructure(
        descriptor
        ) {
            encodeStringElement(descriptor, 0, value.link)
            encodeStringElement(descriptor, 1, value.packageX)
            }
}
