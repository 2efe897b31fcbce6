package app.settings

/**
 * UI state of the screen.
 *
 * @property items List of screen items currently displayed.
 * @property error Optional error to display.
 * @property isProFeatureEnabled Indicates whether pro features are enabled.
 * @property isWarning Warning status.
 * @property isLoading Indicates if data is being loaded.
 * @property showTelegram Indicates if Telegram action is shown.
 * @property telegramLink Telegram link.
 * @property navigationState Event to trigger navigation actions.
 */
internal data class State(
    val items: List<ScreenItem>,
    val error: Throwable?,
    val isProFeatureEnabled: Boolean,
    val isWarning: Boolean,
    val isLoading: Boolean,
    val showTelegram: Boolean,
    val telegramLink: String,
    val navigationState: NavigationEvent?,
)
