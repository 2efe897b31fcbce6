package app.remoteconfig

import android.content.Context
import app.quiz.main.HomeConfig
import app.quiz.main.TelegramPopup
import com.cyravel.quiz.R
import config.CacheStrategy
import featuretoggle.model.TelegramConfigDtoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import share.TelegramShare
import share.TelegramState
import store.KeyValueStore
import update.UpdateConfig

@Serializable
data class LocalizedText(val language: String, val text: String? = null)

@Serializable
data class TitleConfig(val titles: List<LocalizedText>)

@Serializable
data class NameConfig(val names: List<LocalizedText>)

/**
 * Reads JSON configs from remote config; an empty or malformed value gives null.
 */
class LinkProvider(
    private val context: Context,
    private val remoteConfig: RemoteConfigRepository,
    titleCache: CacheStrategy,
    nameCache: CacheStrategy,
    store: KeyValueStore,
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getTitleConfig(): TitleConfig? = read(TITLE_KEY, TitleConfig.serializer())

    suspend fun getNameConfig(): NameConfig? = read(NAME_KEY, NameConfig.serializer())

    /** The Telegram prompt shown before a train game, from the train popup of the Telegram config. */
    suspend fun get(): HomeConfig? = read(TELEGRAM_KEY, TelegramConfigDtoSerializer)?.trainPopup?.let {
        HomeConfig(TelegramPopup(it.title, it.message, it.buttonTitle, context.getString(R.string.dialog_ad_cancel)))
    }

    /** The Telegram channel link, empty when none is configured. */
    suspend fun fetch(): String = read(TELEGRAM_KEY, TelegramConfigDtoSerializer)?.links?.firstOrNull()?.link ?: ""

    /** The end screen's Telegram share: the game-end texts and the first channel link, when configured. */
    suspend fun getGameEndShare(): TelegramState = TelegramState(
        read(TELEGRAM_KEY, TelegramConfigDtoSerializer)?.let { config ->
            config.links.firstOrNull()?.let { TelegramShare(it.link, config.gameEnd.title, config.gameEnd.buttonTitle) }
        },
    )

    suspend fun fetchConfig(): UpdateConfig =
        read(UPDATE_KEY, UpdateConfig.serializer()) ?: throw IllegalStateException("No update config")

    private suspend fun <T> read(key: String, serializer: KSerializer<T>): T? {
        val value = remoteConfig.getString(key)
        return if (value.isEmpty()) null else runCatching { json.decodeFromString(serializer, value) }.getOrNull()
    }

    companion object {
        const val TITLE_KEY = "default_title"
        const val NAME_KEY = "localized_name"
        const val TELEGRAM_KEY = "telegram_config"
        const val UPDATE_KEY = "update_config"
    }
}
