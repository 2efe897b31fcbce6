/*
 * Three-string record with the same shape as GameEndDto, handled by MainPopupDtoSerializer.
 */
package featuretoggle.model

import kotlinx.serialization.Serializable

@Serializable(with = MainPopupDtoSerializer::class)
data class MainPopupDto(
    val buttonTitle: String,
    val message: String,
    val title: String
) {
    companion object
}
