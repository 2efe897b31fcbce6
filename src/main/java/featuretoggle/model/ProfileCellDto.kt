/*
 * Two-string record of message and title, handled by ProfileCellDtoSerializer.
 */
package featuretoggle.model

import kotlinx.serialization.Serializable

@Serializable(with = ProfileCellDtoSerializer::class)
data class ProfileCellDto(
    val message: String,
    val title: String
) {
    companion object
}
