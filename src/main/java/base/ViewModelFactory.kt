/*
 * Creates each supported view model with fresh collaborators, built from the component's providers
 * on every create call. The factory keeps only the RecordController, so all home view models it
 * creates share one listener list. The home model starts loading as soon as it is built, using the
 * ad and Telegram switches read from remote config. Any class other than the four handled throws.
 */
package base

import M2.n_2
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.CryptoHelper
import app.data.DataHolder
import app.data.QuestDao
import app.dispatchers.DispatchersProvider
import app.game.loader.GameBanners
import app.game.loader.GameInteractor
import app.game.loader.GameViewModel
import app.mappers.QuestMapper
import app.quiz.main.CategoryMapper
import app.quiz.main.FeatureFlags
import app.quiz.main.FeedbackHelper
import app.quiz.main.HomeViewModel
import app.quiz.main.ModelMapper
import app.quiz.main.RecordController
import app.quiz.main.SectionMapper
import app.quiz.main.ThemeInteractor
import app.remoteconfig.LinkProvider
import app.remoteconfig.RemoteConfigRepository
import app.settings.ConsentRepository
import app.settings.PreferencesHolder
import app.settings.SettingsViewModel
import com.cyravel.quiz.data.database.content.ContentDatabase
import core.PreferencesSource
import di.AppComponent
import feature.Feature
import initializers.LazyInitializer
import kotlinx.coroutines.launch
import logging.AppLogger
import settings.PreferenceStore
import update.UpdateViewModel

/** Builds the app's view models from the component's providers. */
class ViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {
    /**
     * Created once per factory, unlike every other collaborator, so it lasts across create calls.
     */
    private val recordController = RecordController()

    override fun create(modelClass: Class<*>): ViewModel {
        // These shared values are resolved on every call, whatever class is asked for; each cast
        // throws if a provider yields another type.
        val context = component.module.context
        val logger = component.defaultSettings.get() as AppLogger
        val dispatchers = component.dispatcherProvider.get() as DispatchersProvider
        val linkProvider = component.linkProvider.get() as LinkProvider
        // One FeatureFlags per call, shared by the view model and its FeedbackHelper.
        val featureFlags = FeatureFlags(component.pickerProvider.get() as RemoteConfigRepository)
        val store = component.preferenceStore.get() as PreferenceStore
        return when (modelClass) {
            // The loading coroutine runs on the view model's own scope, so it stops if the model
            // is cleared; both switches are read one after the other before startLoading runs.
            HomeViewModel::class.java -> HomeViewModel(
                ThemeInteractor(dispatchers, AppComponent.createThemeHolder(component)),
                featureFlags,
                linkProvider,
                DataHolder(
                    object : PreferencesSource {
                        // Gives the data holder the same preferences that the other view models
                        // read from store.
                        override fun getPreferences(): SharedPreferences = store.preferences
                    },
                    dispatchers,
                ),
                n_2(),
                AppComponent.createServiceHolder(component),
                recordController,
                CategoryMapper(),
                SectionMapper(),
                ModelMapper(context),
                FeedbackHelper(featureFlags),
                dispatchers,
                logger,
                AppComponent.createThemeSource(component),
            ).apply {
                // The screen's flags: the ad dialog and the Telegram prompt follow their feature switches.
                scope.launch { startLoading(featureFlags.isFeatureEnabled(Feature.AD), featureFlags.isFeatureEnabled(Feature.TELEGRAM)) }
            }

            UpdateViewModel::class.java -> UpdateViewModel(
                linkProvider,
                LazyInitializer(context, 4),
                AppComponent.createServiceHolder(component),
                logger,
                dispatchers,
            )

            // PreferencesHolder must receive the PreferenceStore itself, because the settings
            // model casts its value back to that type when it builds rows.
            SettingsViewModel::class.java -> SettingsViewModel(
                context,
                FeedbackHelper(featureFlags),
                linkProvider,
                ConsentRepository(store.preferences, dispatchers),
                PreferencesHolder(store),
                logger,
                dispatchers,
            )

            GameViewModel::class.java -> {
                // The content DAO is resolved only when a game model is asked for.
                val contentDao = (component.contentDatabaseHolder.get() as ContentDatabase).contentDao()
                // One GameBanners instance fills two constructor parameters of the game model.
                val banners = GameBanners(context)
                GameViewModel(
                    GameInteractor(
                        dispatchers,
                        QuestDao(contentDao, 0, QuestMapper(CryptoHelper())),
                        store.preferences,
                        AppComponent.createThemeHolder(component),
                    ),
                    featureFlags,
                    banners,
                    banners,
                    logger,
                    dispatchers,
                    component.module,
                    linkProvider,
                )
            }

            else -> throw IllegalArgumentException("Unknown view model class $modelClass")
        }
    }
}
