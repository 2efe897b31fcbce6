/*
 * Converts MainPopupDto to and from a structure of buttonTitle, message and title at indices 0, 1
 * and 2. The element names match GameEndDtoSerializer's, and only the descriptor's serial name
 * tells the two apart. Deserialize collects values into nullable locals until the decoder reports
 * the end, then checks all three. Serialize writes them in descriptor order.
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

object MainPopupDtoSerializer : KSerializer<MainPopupDto> {
    /**
     * Element order here defines the indices used by both the when branches below and the encode
     * calls, so the three must move together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.MainPopupDto") {
            element<String>("buttonTitle")
            element<String>("message")
            element<String>("title")
        }

    override fun deserialize(decoder: Decoder): MainPopupDto  = decoder.decodeStructure(descriptor) {
        var buttonTitle: String? = null
        var message: String? = null
        var title: String? = null

            // The loop ends only on -1, and an index outside 0 to 2 raises UnknownFieldException.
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
        // Each null here is a field absent from the input and is reported by its serial name.
        MainPopupDto(
            buttonTitle ?: throw MissingFieldException("buttonTitle", descriptor.serialName),
            message ?: throw MissingFieldException("message", descriptor.serialName),
            title ?: throw MissingFieldException("title", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: MainPopupDto)  = encoder.encodeStructure(
        descriptor
        ) {
            encodeStringElement(descriptor, 0, value.buttonTitle)
            encodeStringElement(descriptor, 1, value.message)
            encodeStringElement(descriptor, 2, value.title)
            }
}
