// Stand-in for Crashlytics' SettingsController (com.google.firebase.crashlytics.internal.settings).
package com.google.firebase.crashlytics.internal.settings

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import settingsio.SettingsHandler

/** settingsJsonParser and cachedSettingsIo are the parser and the cache file, settingsSpiCall the settings call. */
class SettingsController(
    @JvmField val settingsRequest: SettingsRequest,
    @JvmField val settingsJsonParser: SettingsHandler,
    @JvmField val cachedSettingsIo: SettingsHandler,
    @JvmField val settingsSpiCall: (SettingsRequest) -> JSONObject?,
    @JvmField val context: Context,
) {
    /**
     * This starts null here; Crashlytics fills it with default settings when the controller is
     * built.
     */
    @JvmField val settings = AtomicReference<Any?>()
    @JvmField val settingsTask = AtomicReference(TaskCompletionSource<Any?>())

    companion object {
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + json, null)
        }
    }
}
