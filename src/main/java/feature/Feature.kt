package feature

/** Feature switches; key is the remote config key. */
enum class Feature(val key: String) {
    AD("feature_ad"),
    AD_BANNER_GAME("feature_ad_banner_game"),
    PRO("feature_pro"),
    TELEGRAM("feature_telegram"),
}
