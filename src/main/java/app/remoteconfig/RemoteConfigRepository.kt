/*
 * Reads typed Firebase Remote Config values, fetching and activating the latest config before
 * every read and logging each result. The Firebase instance is created lazily on first use. When
 * initialization yields null, every getter returns a default: false, 0 or an empty string.
 */
package app.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.remoteconfig.remoteConfig
import com.cyravel.quiz.QuizApplication
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigRepository(
    private val context: QuizApplication,
) {

    // Null when Firebase cannot be set up for this build
    private val config = lazy {
        Firebase.initialize(context)?.let { Firebase.remoteConfig }
    }

    suspend fun getBoolean(key: String): Boolean {
        fetchAndActivate()

        val result = config.value?.getBoolean(key) ?: false

        Timber.tag("RemoteConfigImpl").d("New config value $key: %s", result)

        return result
    }

    suspend fun getInt(key: String): Long {
        fetchAndActivate()

        val result = config.value?.getLong(key) ?: 0L

        Timber.tag("RemoteConfigImpl").d("New config value %s", result)

        return result
    }

    suspend fun getString(key: String): String {
        fetchAndActivate()

        val result = config.value?.getString(key) ?: ""

        Timber.tag("RemoteConfigImpl").d("New config value %s", result)

        return result
    }

    private suspend fun fetchAndActivate() {
        // Suspends until the fetch and activate task completes. A failure is logged here, and
        // await then rethrows it to the calling getter.
        config.value?.fetchAndActivate()
            ?.addOnSuccessListener { }
            ?.addOnFailureListener { Timber.e(it) }
            ?.await()
    }
}
