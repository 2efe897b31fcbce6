// Stand-in for Play services' AppSet id client and its local id store.
package idclient

import android.content.Context
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

/** Play services is absent here, so every call fails with API_UNAVAILABLE (17). */
class IdInfoClient(val context: Context, val options: Api.ApiOptions.NoOptions) {
    fun getAppSetIdInfo(): Task<Any?> = Task<Any?>().apply { setException(ApiException(17)) }
}

class IdStore {
    var scheduler: ScheduledExecutorService? = null
    var executor: ExecutorService? = null
    var context: Context? = null

    private val prefs get() = context!!.getSharedPreferences("app_set_id_storage", 0)

    /** Reads or creates the app-scoped id and marks it used now. */
    fun getIdInfo(): Task<Any?> {
        val task = Task<Any?>()
        executor!!.execute {
            val id = prefs.getString("app_set_id", null) ?: UUID.randomUUID().toString()
            prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", System.currentTimeMillis()).apply()
            task.setResult(AppSetIdInfo(id, 1))
        }
        return task
    }

    /** Drops an id unused for more than 13 months (daily task). */
    fun clearExpired() {
        val lastUsed = prefs.getLong("app_set_id_last_used_time", -1L)
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > 33_696_000_000L) {
            prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").apply()
        }
    }

    companion object {
        @JvmField
        var instance: IdStore? = null
    }
}
