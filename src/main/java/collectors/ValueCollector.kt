package collectors

import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Flow collectors; kind 7 hands the advertising consent to the settings view model. */
internal class ValueCollector(
    private val kind: Int,
    private val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> (target as SettingsViewModel).onAdvertisingChanged(value as Boolean?)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
