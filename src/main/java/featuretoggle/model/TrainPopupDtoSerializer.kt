/*
 * A hand-written kotlinx serializer for TrainPopupDto. The descriptor fixes three string elements
 * in order. deserialize fills one slot per element index and requires all three, and serialize
 * writes the elements back in the same order.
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

/**
 * Same three required string keys as MainPopupDto, under its own serial name.
 */
object TrainPopupDtoSerializer : KSerializer<TrainPopupDto> {
    /**
     * Formats see this serial name, so stored or remote data that depends on it needs it
     * unchanged.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.TrainPopupDto") {
            element<String>("buttonTitle")
            element<String>("message")
            element<String>("title")
        }

    override fun deserialize(decoder: Decoder): TrainPopupDto = decoder.decodeStructure(descriptor) {
        // One nullable slot per element; a slot that is still null after the loop means its key
        // was absent.
        val values = arrayOfNulls<String>(3)
        while (true) {
            // Indexes follow the descriptor: 0 is buttonTitle, 1 is message and 2 is title. -1
            // (DECODE_DONE) ends the loop, and any other index throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                // A repeated key overwrites its slot, so the last value wins.
                0, 1, 2 -> values[index] = decodeStringElement(descriptor, index)
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input with only message and title throws MissingFieldException for
        // buttonTitle.
        TrainPopupDto(
            values[0] ?: throw MissingFieldException("buttonTitle", descriptor.serialName),
            values[1] ?: throw MissingFieldException("message", descriptor.serialName),
            values[2] ?: throw MissingFieldException("title", descriptor.serialName),
        )
    }

    /**
     * The element indexes must match the descriptor order that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: TrainPopupDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.buttonTitle)
        encodeStringElement(descriptor, 1, value.message)
        encodeStringElement(descriptor, 2, value.title)
    }
}
