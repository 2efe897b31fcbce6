package ads

/** Which ads a game session may show. */
data class AdsState(
    val isGameBannerEnabled: Boolean = false,
    val isProEnabled: Boolean = false,
)
