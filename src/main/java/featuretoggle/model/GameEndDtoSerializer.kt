/*
 * Maps GameEndDto to and from a three-element structure of buttonTitle, message and title, in that
 * order. The descriptor fixes each element's index, and deserialize and serialize refer to
 * elements by those same indices. Reordering the descriptor without updating both methods would
 * swap fields. Decoding accepts elements in whatever order the format yields them and builds the
 * object only once the decoder reports the end.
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

object GameEndDtoSerializer : KSerializer<GameEndDto> {
    /**
     * Indices 0, 1 and 2 follow the order of these element calls, and the serial name is the
     * string given here, not the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.GameEndDto") {
            element<String>("buttonTitle")
            element<String>("message")
            element<String>("title")
        }

    override fun deserialize(decoder: Decoder): GameEndDto  = decoder.decodeStructure(descriptor) {
        var buttonTitle: String? = null
        var message: String? = null
        var title: String? = null

            // A key seen twice keeps its last value, and index -1 means the structure is
            // exhausted.
            while (true) {
        when (val index = decodeElementIndex(descriptor)) {
            0 -> {
                buttonTitle = decodeStringElement(descriptor, 0)
                    continue
            }
            1 -> {
                message = decodeStringElement(descriptor, 1)
                    continue
             }
            2 -> title = decodeStringElement(descriptor, 2)
            -1 -> break
            else -> throw UnknownFieldException(index)
        }
    }
        // Any element never seen is still null and throws MissingFieldException, which names the
        // field and the descriptor's serial name.
        GameEndDto(
            buttonTitle ?: throw MissingFieldException("buttonTitle", descriptor.serialName),
            message ?: throw MissingFieldException("message", descriptor.serialName),
            title ?: throw MissingFieldException("title", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: GameEndDto)  = encoder.encodeStructure(
        descriptor
        ) {
            encodeStringElement(descriptor, 0, value.buttonTitle)
            encodeStringElement(descriptor, 1, value.message)
            encodeStringElement(descriptor, 2, value.title)
            }
}
