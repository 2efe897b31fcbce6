/*
 * Custom KSerializer for TelegramConfigDto built from the other model serializers. It puts a
 * string at index 0, then gameEnd, links, mainPopup, profileCell and trainPopup at indices 1 to 5,
 * and hands each one to its own serializer. The descriptor embeds every child descriptor, so
 * formats see the full nested shape. Deserialize gathers each element into a nullable local and
 * builds the object only after the decoder signals the end. Serialize writes the same six indices
 * in descriptor order.
 */
package featuretoggle.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TelegramConfigDtoSerializer : KSerializer<TelegramConfigDto> {
    /**
     * Created once and shared by the descriptor, deserialize and serialize, so all three agree on
     * the list's element type. An empty list is an acceptable value.
     */
    private val linksSerializer = ListSerializer(LinkDtoSerializer)

    /**
     * Element order here sets the indices that the when branches and encode calls use. Inserting
     * an element shifts every later index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyravel.quiz.featuretoggle.data.model.TelegramConfigDto") {
            element<String>("locale")
            element("gameEnd", GameEndDtoSerializer.descriptor)
            element("links", linksSerializer.descriptor)
            element("mainPopup", MainPopupDtoSerializer.descriptor)
            element("profileCell", ProfileCellDtoSerializer.descriptor)
            element("trainPopup", TrainPopupDtoSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): TelegramConfigDto  = decoder.decodeStructure(descriptor) {
        var locale: String? = null
        var gameEnd: GameEndDto? = null
        var links: List<LinkDto>? = null
        var mainPopup: MainPopupDto? = null
        var profileCell: ProfileCellDto? = null
        var trainPopup: TrainPopupDto? = null

            // -1 ends decoding, and an index outside 0 to 5 raises UnknownFieldException.
            while (true) {
        when (val index = decodeElementIndex(descriptor)) {
            0 -> {
                locale = decodeStringElement(descriptor, 0)
                    continue
            }
            1 -> {
                // Passes the value decoded so far as previousValue. It is null the first time, and
                // a format may use it when the key repeats.
                gameEnd = decodeSerializableElement(descriptor, 1, GameEndDtoSerializer, gameEnd)
                    continue
             }
            2 -> {
                links = decodeSerializableElement(descriptor, 2, linksSerializer, links)
                    continue
             }
            3 -> {
                mainPopup = decodeSerializableElement(descriptor, 3, MainPopupDtoSerializer, mainPopup)
                    continue
             }
            4 -> {
                profileCell = decodeSerializableElement(descriptor, 4, ProfileCellDtoSerializer, profileCell)
                    continue
             }
            5 -> trainPopup = decodeSerializableElement(descriptor, 5, TrainPopupDtoSerializer, trainPopup)
            -1 -> break
            else -> throw UnknownFieldException(index)
        }
    }
        // All six fields are required. A missing nested object or list throws
        // MissingFieldException with its field name, while an empty links array still passes.
        TelegramConfigDto(
            locale ?: throw MissingFieldException("locale", descriptor.serialName),
            gameEnd ?: throw MissingFieldException("gameEnd", descriptor.serialName),
            links ?: throw MissingFieldException("links", descriptor.serialName),
            mainPopup ?: throw MissingFieldException("mainPopup", descriptor.serialName),
            profileCell ?: throw MissingFieldException("profileCell", descriptor.serialName),
            trainPopup ?: throw MissingFieldException("trainPopup", descriptor.serialName)
            )
    }

    /**
     * Writes all six elements unconditionally, so every element that deserialize requires is
     * emitted.
     */
    override fun serialize(encoder: Encoder, value: TelegramConfigDto)  = encoder.encodeStructure(
        descriptor
        ) {
            encodeStringElement(descriptor, 0, value.locale)
            encodeSerializableElement(descriptor, 1, GameEndDtoSerializer, value.gameEnd)
            encodeSerializableElement(descriptor, 2, linksSerializer, value.links)
            encodeSerializableElement(descriptor, 3, MainPopupDtoSerializer, value.mainPopup)
            encodeSerializableElement(descriptor, 4, ProfileCellDtoSerializer,
                value.profileCell)
            encodeSerializableElement(descriptor, 5, TrainPopupDtoSerializer,
                value.trainPopup)
            }
}
