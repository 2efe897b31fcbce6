// Stands in for WorkManager's Data (g_2) and Logger (w_2).
package D2

import android.util.Log
import org.json.JSONObject

class g_2(private val values: Map<String, Any?>) {
    fun toJson(): String = JSONObject(values).toString()

    override fun toString() = "Data {${values.entries.joinToString { "${it.key} : ${it.value}" }}}"
}

class w_2 {
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun g(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun c(tag: String, message: String, t: Throwable) {
        Log.e(tag, message, t)
    }

    companion object {
        private val logger = w_2()

        fun d() = logger
    }
}
