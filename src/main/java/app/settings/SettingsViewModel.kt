/*
 * Builds the settings screen's rows from stored preferences, the pro status and the advertising
 * consent, and publishes them as state. applyProState stores the pro and statistics flags and then
 * builds the rows. onAdvertisingChanged later rebuilds them with those stored flags and a new
 * consent value. ConsentRepository reads the consent from shared preferences and reports its
 * changes as a flow, and the other settings are read through PreferencesHolder.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.dispatchers.DispatchersProvider
import app.quiz.main.FeedbackHelper
import app.remoteconfig.LinkProvider
import base.BaseViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import model.GroupModel
import model.ItemModel
import settings.PreferenceStore

internal class SettingsViewModel(
    private val context: Context,
    val feedbackHelper: FeedbackHelper,
    val linkProvider: LinkProvider,
    val consentRepository: ConsentRepository,
    val preferencesHolder: PreferencesHolder,
    logger: AppLogger,
    dispatchersProvider: DispatchersProvider,
) : BaseViewModel<State, SettingsAction>(
    logger,
    dispatchersProvider,
    State(emptyList(), null, false, false, true, false, "", null),
) {
    /**
     * Kept from the last applyProState call, so rebuilding rows on a consent change keeps the pro
     * group and the statistics value; both stay false until that first call.
     */
    private var isPro = false
    private var statistics = false

    init {
        scope.launch { loadProStatus(this@SettingsViewModel) }
        scope.launch { collectNavigationEvents(this@SettingsViewModel) }
    }

    /**
     * Navigate is the only action; its event, null included, replaces navigationState.
     */
    override fun onAction(action: SettingsAction) {
        when (action) {
            is SettingsAction.Navigate -> updateState(state.value.copy(navigationState = action.event))
        }
    }

    fun applyProState(
        isPro: Boolean,
        useTelegram: Boolean,
        telegramLink: String,
        advertising: Boolean?,
        statistics: Boolean,
    ) {
        this.isPro = isPro
        this.statistics = statistics
        updateState(
            state.value.copy(
                items = buildItems(advertising),
                isProFeatureEnabled = isPro,
                isWarning = false,
                isLoading = false,
                showTelegram = useTelegram,
                telegramLink = telegramLink,
            ),
        )
    }

    /** The consent changed elsewhere: rebuild the rows with the new value. */
    fun onAdvertisingChanged(advertising: Boolean?) {
        // Only the rows change; the loading, warning and link fields keep their values.
        updateState(state.value.copy(items = buildItems(advertising)))
    }

    private fun buildItems(advertising: Boolean?): List<ScreenItem> {
        // The holder's store is untyped; this cast throws unless it holds a PreferenceStore, which
        // is what the view model factory passes.
        val prefs = (preferencesHolder._modeState as PreferenceStore).preferences
        val items = mutableListOf<ScreenItem>()
        // Billing answers unpaid, so the pro group is offered but never selected.
        if (isPro) items += GroupUiState(GroupModel(ID_PRO, context.getString(com.cyravel.quiz.R.string.settings_pro)), false)
        items += ItemUiState(ItemModel(ID_SORTING, context.getString(com.cyravel.quiz.R.string.settings_sorting), prefs.getBoolean("PREF_SORTING", false)))
        items += ItemUiState(ItemModel(ID_VIBRATION, context.getString(com.cyravel.quiz.R.string.settings_vibration), prefs.getBoolean("PREF_VIBRATION", true)))
        // A null consent means it was never stored, so its row is left out; for example, with no
        // pro status and no consent the list is sorting, vibration, statistics.
        if (advertising != null) {
            items += ItemUiState(ItemModel(ID_ADVERTISING, context.getString(com.cyravel.quiz.R.string.settings_advertising), advertising))
        }
        items += ItemUiState(ItemModel(ID_STATISTICS, context.getString(com.cyravel.quiz.R.string.settings_statistics), statistics))
        return items
    }

    /**
     * Row ids, one per kind of row, independent of where the row appears in the list.
     */
    companion object {
        const val ID_PRO = 0
        const val ID_SORTING = 1
        const val ID_VIBRATION = 2
        const val ID_ADVERTISING = 3
        const val ID_STATISTICS = 4
    }
}

internal sealed interface SettingsAction {
    data class Navigate(val event: NavigationEvent?) : SettingsAction
}

internal interface ScreenItem

sealed interface NavigationEvent {
    data object Idle : NavigationEvent
    data object Loading : NavigationEvent
    data object Loaded : NavigationEvent
    data object Empty : NavigationEvent
    data object Pro : NavigationEvent
    data object Purchase : NavigationEvent
    data object Restore : NavigationEvent
    data object Help : NavigationEvent
    data object Share : NavigationEvent
    data object Rate : NavigationEvent
    data object Dismiss : NavigationEvent
}

/** Holds the settings preference store. */
internal class PreferencesHolder(val _modeState: Any)

class Consent(val value: Boolean)

/** The advertising consent stored in preferences. */
class ConsentRepository(
    private val preferences: SharedPreferences,
    val dispatchers: DispatchersProvider,
) {
    /**
     * Returns null while the key was never written, so a missing answer stays distinct from a
     * stored false.
     */
    fun loadConsent(): Consent? =
        if (preferences.contains(KEY)) Consent(preferences.getBoolean(KEY, false)) else null

    /**
     * Emits only on later changes of the key, not the current value; a value is dropped if the
     * channel cannot accept it.
     */
    fun observe(): Flow<Consent?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY) trySend(loadConsent())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the listener registered until the collector cancels, then removes it.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val KEY = "PREF_ADVERTISING_CONSENT"
    }
}
