// Stand-in for Crashlytics' settings parser and cache file, also the AppSet id fallback continuation.
package settingsio

import app.data.DataHolder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.settings.Settings
import idclient.IdStore
import java.io.File
import org.json.JSONObject

class SettingsHandler(@JvmField val owner: Any? = null, @JvmField val file: File? = null) : Continuation<Any?, Task<Any?>> {
    /** A stored expires_at wins; else the cache lasts cache_duration seconds (3600 by default) from now. */
    fun parseSettings(json: JSONObject): Settings = Settings(
        if (json.has("expires_at")) json.optLong("expires_at") else System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L,
    )

    /** When the Play services client is unavailable (status 17) the id comes from the local store. */
    override fun then(task: Task<Any?>): Task<Any?> {
        val error = task.exception
        if (task.isSuccessful || error !is ApiException || error.statusCode != 17) return task
        return ((owner as DataHolder).arg1 as IdStore).getIdInfo()
    }
}
