package config

enum class AdNetwork { YANDEX }

enum class CacheType { SIMPLE, CONCURRENT }

enum class LoggerType { LOGCAT, NONE }

interface CacheStrategy

/**
 * Build-wide settings; QuizApplication sets the values when it is created.
 */
object AppConfig {
    var adNetwork = AdNetwork.YANDEX
    var isTestMode = false
    var appPackage = ""
    var legacy = ""
    var adUnitId = ""
    var versionCode = 0
    var premium = false
    var debugBuild = false

    fun isDebugBuild() = debugBuild

    fun cacheType() = CacheType.SIMPLE

    // No content database ships with the app, so none is copied from the assets.
    fun isAssetDatabaseEnabled() = false

    fun currentType() = LoggerType.LOGCAT

    val instance: AppConfig get() = this

    // Usage statistics are sent except in test mode.
    fun statistics() = !isTestMode
}
