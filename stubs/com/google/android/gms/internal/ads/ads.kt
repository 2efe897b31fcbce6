// Stand-in for Crashlytics' SettingsController (V6_2) under its short name.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import settingsio.SettingsHandler
import settingsmodel.SettingsRequest
import java.util.concurrent.atomic.AtomicReference

/** a request, b parser, d cache file, e the settings call, f context, h current settings, i pending settings task. */
class V6_2(
    @JvmField val a: SettingsRequest,
    @JvmField val b: SettingsHandler,
    @JvmField val d: SettingsHandler,
    @JvmField val e: (SettingsRequest) -> JSONObject?,
    @JvmField val f: Context,
) {
    @JvmField val h = AtomicReference<Any?>()
    @JvmField val i = AtomicReference(TaskCompletionSource<Any?>())

    companion object {
        @JvmStatic
        fun c(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + json, null)
        }
    }
}
