package app.settings

import config.AppConfig
import feature.Feature
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Loads the pro and Telegram flags, the link and the consent and applies them;
 * on failure clears the items, shows the warning and reports the error.
 */
internal suspend fun loadProStatus(viewModel: SettingsViewModel) {
    try {
        val isProEnabled = viewModel.feedbackHelper.isEnabled(Feature.PRO)
        val canJoinTelegram = viewModel.feedbackHelper.isEnabled(Feature.TELEGRAM)
        val telegramUrl = viewModel.linkProvider.fetch()
        // Only the consent load moves to the IO dispatcher; other calls use the caller's context.
        val advertising = withContext(viewModel.consentRepository.dispatchers.io) {
            viewModel.consentRepository.loadConsent()
        }
        viewModel.applyProState(
            isPro = isProEnabled,
            useTelegram = canJoinTelegram,
            telegramLink = telegramUrl,
            advertising = advertising?.value,
            statistics = AppConfig.instance.statistics(),
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of showing the warning state.
        throw e
    } catch (error: Throwable) {
        // Any failure, including from applyProState, clears items and ends loading before
        // reporting.
        viewModel.updateState(
            viewModel.state.value.copy(
                items = emptyList(),
                isWarning = true,
                isLoading = false,
            ),
        )
        viewModel.handleError(error)
    }
}
