package app.settings

import actions.SuspendAction
import collectors.ValueCollector

/**
 * Collects the consent repository's flow, passed through [SuspendAction], into [ValueCollector].
 */
internal suspend fun collectNavigationEvents(viewModel: SettingsViewModel) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    ya.s_2(viewModel.consentRepository.observe(), SuspendAction(viewModel, null, 5))
        .collect(ValueCollector(7, viewModel))
}
