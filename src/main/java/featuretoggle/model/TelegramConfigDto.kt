/*
 * Top-level record combining a locale, a LinkDto list and four nested records, all required.
 */
package featuretoggle.model

import kotlinx.serialization.Serializable

@Serializable(with = TelegramConfigDtoSerializer::class)
data class TelegramConfigDto(
    val locale: String,
    val gameEnd: GameEndDto,
    val links: List<LinkDto>,
    val mainPopup: MainPopupDto,
    val profileCell: ProfileCellDto,
    val trainPopup: TrainPopupDto
) {
    companion object
}
