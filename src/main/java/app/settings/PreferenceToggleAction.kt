/*
 * Wraps one of three actions in a single invokable: kind 0 stores enabled under PREF_SORTING, kind
 * 1 under PREF_VIBRATION, and kind 2 runs the callback only when enabled is true. The callback
 * constructor fixes kind 2; the settings constructor takes kind from index.
 */
package app.settings

import androidx.core.content.edit
import settings.PreferenceStore

/**
 * Preference toggle action for sorting, vibration, or when-enabled callback.
 */
internal class PreferenceToggleAction private constructor(
    private val kind: Int,
    private val settings: SettingsViewModel?,
    private val callback: (() -> Unit)?,
    private val enabled: Boolean,
) : () -> Unit {

    constructor(onChecked: () -> Unit, checked: Boolean) : this(2, null, onChecked, checked)
    constructor(settings: SettingsViewModel, checked: Boolean, index: Int) : this(index, settings, null, checked)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Throws if _modeState is not a PreferenceStore; the edit block applies the write
                // without waiting for it to reach storage.
                val prefs = (settings!!.preferencesHolder._modeState as PreferenceStore).preferences
                prefs.edit {
                    putBoolean("PREF_SORTING", enabled)
                }
            }

            1 -> {
                val prefs = (settings!!.preferencesHolder._modeState as PreferenceStore).preferences
                prefs.edit {
                    putBoolean("PREF_VIBRATION", enabled)
                }
            }

            else -> {
                if (enabled) {
                    callback?.invoke()
                }
            }
        }
    }
}
