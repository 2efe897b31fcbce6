package app.settings

import actions.SuspendAction
import collectors.ValueCollector
import kotlinx.coroutines.flow.map

/**
 * Collects the consent repository's flow, passed through [SuspendAction], into [ValueCollector].
 */
internal suspend fun collectNavigationEvents(viewModel: SettingsViewModel) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.consentRepository.observe().map(SuspendAction(viewModel, null, 5))
        .collect(ValueCollector(7, viewModel))
}
