package featuretoggle.model

import kotlinx.serialization.Serializable

/**
 * Keys and required fields are defined only by TrainPopupDtoSerializer.
 */
@Serializable(with = TrainPopupDtoSerializer::class)
data class TrainPopupDto(
    val buttonTitle: String,
    val message: String,
    val title: String,
) {
    companion object
}
