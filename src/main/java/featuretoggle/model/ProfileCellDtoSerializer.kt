/*
 * Custom KSerializer for ProfileCellDto with message at index 0 and title at index 1. Decoding
 * takes elements in any order, keeps the last value for a repeated key, and finishes when the
 * decoder returns -1. Encoding writes both strings in descriptor order.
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

object ProfileCellDtoSerializer : KSerializer<ProfileCellDto> {
    /**
     * The order of these element calls sets the indices that deserialize matches and serialize
     * writes, so swapping them reverses the fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.ProfileCellDto") {
            element<String>("message")
            element<String>("title")
        }

    override fun deserialize(decoder: Decoder): ProfileCellDto  = decoder.decodeStructure(descriptor) {
        var message: String? = null
        var title: String? = null

            // Any index besides 0, 1 or -1 throws UnknownFieldException.
            while (true) {
        when (val index = decodeElementIndex(descriptor)) {
            0 -> {
                message = decodeStringElement(descriptor, 0)
                    continue
            }
            1 -> title = decodeStringElement(descriptor, 1)
            -1 -> break
            else -> throw UnknownFieldException(index)
        }
    }
        // Both fields are required, so an input containing only title fails with
        // MissingFieldException for message.
        ProfileCellDto(
            message ?: throw MissingFieldException("message", descriptor.serialName),
            title ?: throw MissingFieldException("title", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: ProfileCellDto)  = encoder.encodeStructure(
        descriptor
        ) {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.title)
            }
}
