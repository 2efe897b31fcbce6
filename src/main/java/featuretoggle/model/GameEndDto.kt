/*
 * Three-string record encoded and decoded by GameEndDtoSerializer, not by generated code.
 */
package featuretoggle.model

import kotlinx.serialization.Serializable

@Serializable(with = GameEndDtoSerializer::class)
data class GameEndDto(
    val buttonTitle: String,
    val message: String,
    val title: String
) {
    companion object
}
