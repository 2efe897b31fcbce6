// Stands in for Firebase Remote Config: no server; values are the defaults a setting or a test sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> = synchronized(this) {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        Task<Void?>().apply { setResult(null) }
    }

    // Activating copies the latest values; it reports whether anything changed.
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        Task<Boolean>().apply { setResult(changed) }
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: "" }

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    internal companion object {
        val instance = FirebaseRemoteConfig()
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
