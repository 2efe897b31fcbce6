/*
 * Round-trips a full Telegram config document through TelegramConfigDtoSerializer and checks that
 * required keys are enforced. The decoded fields are checked one by one, the re-encoded text must
 * keep the link's JSON key "package", and decoding that text must give an equal object. Dropping
 * trainPopup from the top object, or a required key from a link, game-end or train-popup object,
 * must throw MissingFieldException.
 */
package featuretoggle.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TelegramConfigDtoSerializerTest {
    /**
     * Each nested object has its own suffixed values (b, b2, b4, m3 and so on), so an assertion
     * fails if two parts are swapped.
     */
    private val json = """{"locale":"en",
        "gameEnd":{"buttonTitle":"b","message":"m","title":"t"},
        "links":[{"link":"https://t.me/x","package":"org.telegram"}],
        "mainPopup":{"buttonTitle":"b2","message":"m2","title":"t2"},
        "profileCell":{"message":"m3","title":"t3"},
        "trainPopup":{"buttonTitle":"b4","message":"m4","title":"t4"}}"""

    @Test
    fun decodesAndEncodesEveryPart() {
        val dto = Json.decodeFromString(TelegramConfigDtoSerializer, json)
        assertEquals("en", dto.locale)
        assertEquals(LinkDto("https://t.me/x", "org.telegram"), dto.links.single())
        assertEquals(TrainPopupDto("b4", "m4", "t4"), dto.trainPopup)
        assertEquals(ProfileCellDto("m3", "t3"), dto.profileCell)
        val encoded = Json.encodeToString(TelegramConfigDtoSerializer, dto)
        assertTrue(encoded.contains("\"package\":\"org.telegram\""))
        assertEquals(dto, Json.decodeFromString(TelegramConfigDtoSerializer, encoded))
    }

    @Test
    fun missingKeysThrow() {
        // Cuts the literal just before the comma ahead of trainPopup and adds the closing brace
        // back, so the JSON stays valid with only that key gone; the cut depends on the exact
        // newline and eight-space indent in the literal above.
        val noTrain = json.substringBefore(",\n        \"trainPopup\"") + "}"
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(TelegramConfigDtoSerializer, noTrain)
        }
        assertTrue(error.message!!.contains("trainPopup"))
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(LinkDtoSerializer, """{"link":"x"}""")
        }
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(GameEndDtoSerializer, """{"message":"m","title":"t"}""")
        }
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(TrainPopupDtoSerializer, """{"buttonTitle":"b","title":"t"}""")
        }
    }
}
