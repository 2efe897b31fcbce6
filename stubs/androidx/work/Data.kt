// Stands in for androidx.work.Data.
package androidx.work

import org.json.JSONObject

class Data(private val values: Map<String, Any?>) {
    /**
     * WorkManager's Data serializes to bytes.
     */
    fun toJson(): String = JSONObject(values).toString()

    override fun toString() = "Data {${values.entries.joinToString { "${it.key} : ${it.value}" }}}"
}
