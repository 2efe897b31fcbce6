package app.quiz.main

import android.content.Context
import app.dispatchers.DispatchersProvider
import app.remoteconfig.RemoteConfigRepository
import app.support.ServiceHolder
import core.PreferencesSource
import feature.Feature
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import model.Category

/** Loads the themes (content categories); every game category lists the same ones. */
class ThemeInteractor(
    val dispatchersProvider: DispatchersProvider,
    private val themeHolder: ServiceHolder,
) {
    suspend fun loadThemes(category: GameCategory): List<Category> =
        (themeHolder.getCategories() as List<*>).map { it as Category }
}

class CategoryMapper {
    fun mapToTitle(category: GameCategory): TitleResource = TitleResource.valueOf(category.name)
}

class SectionMapper {
    fun map(category: Category): QuizModel {
        val progress = if (category.total > 0) category.solved * 100 / category.total else 0
        return QuizModel(category.id, category.id, category.name, progress)
    }
}

class ModelMapper(val context: Context)

/** View models that reload when records change. */
class RecordController {
    val list: MutableList<RecordListener> = CopyOnWriteArrayList()
}

/** Feature switches read from remote config. */
class FeatureFlags(private val remoteConfig: RemoteConfigRepository) {
    suspend fun isFeatureEnabled(feature: Feature): Boolean = remoteConfig.getBoolean(feature.key)
}

class FeedbackHelper(private val featureFlags: FeatureFlags) {
    suspend fun isEnabled(feature: Feature): Boolean = featureFlags.isFeatureEnabled(feature)
}

/** The Telegram dialog was confirmed: the user counts as subscribed; close it and hand the channel link to the screen. */
class TelegramConfirmJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.settingsStore.arg0 as PreferencesSource).getPreferences().edit()
            .putBoolean("com.cyravel.quiz.PREF_TELEGRAM_SUBSCRIPTION", true).apply()
        val link = viewModel.remoteConfigRepository.fetch()
        viewModel.updateState { copy(dialog = null, infoText = link) }
    }
}

/** Picks how a resource is created; only kind 0, the default factory, can create one. */
class DataHolderFactory(val kind: Int)
