/*
 * Result sharing state, with empty texts and no share type by default.
 */
package state

enum class ShareType { TELEGRAM, RATE }

data class ResultUiState(
    val url: String = "",
    val channelName: String = "",
    val shareTitle: String = "",
    val shareTypeText: ShareType? = null,
)
