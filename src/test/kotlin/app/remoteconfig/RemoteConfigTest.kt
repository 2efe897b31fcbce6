/*
 * Checks RemoteConfigRepository's typed reads and the localized title and name from the service
 * holder. Firebase Remote Config defaults serve as the value source. set installs its pairs as the
 * defaults. Reads of missing keys, or of a value of the wrong type, return false, 0 or "" instead
 * of throwing.
 */
package app.remoteconfig

import app.support.ServiceHolder
import com.cyravel.quiz.QuizApplication
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import di.AppComponent
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = RuntimeEnvironment.getApplication() as QuizApplication
    private val component = app.generatedComponent() as AppComponent

    private fun set(vararg values: Pair<String, Any>) {
        Firebase.remoteConfig.setDefaultsAsync(values.toMap())
    }

    @Test
    fun readsActivatedValuesWithDefaultsForMissingKeys() = runBlocking {
        set("show_ads" to true, "coins" to 25, "channel" to "quiz")
        val repository = component.pickerProvider.get() as RemoteConfigRepository
        assertTrue(repository.getBoolean("show_ads"))
        // The Int value 25 is read back as the Long 25L.
        assertEquals(25L, repository.getInt("coins"))
        assertEquals("quiz", repository.getString("channel"))
        assertFalse(repository.getBoolean("missing"))
        // Reading the string "quiz" as a number yields 0 rather than an error.
        assertEquals(0L, repository.getInt("channel"))
        assertEquals("", repository.getString("missing"))
    }

    @Test
    fun titleAndNameUseOnlyAnExactLanguageMatch() = runBlocking {
        // The default locale is fixed to English, so only "en" entries can match.
        Locale.setDefault(Locale.ENGLISH)
        val holder: ServiceHolder = AppComponent.createServiceHolder(component)
        set(
            LinkProvider.TITLE_KEY to """{"titles":[{"language":"EN","text":"Upper"},{"language":"en","text":"Remote"}]}""",
            LinkProvider.NAME_KEY to """{"names":[{"language":"en","text":"Name"}]}""",
        )
        // The "EN" entry is skipped because only an exact "en" match counts, so "Remote" is
        // chosen.
        assertEquals("Remote", holder.getDefaultTitle())
        assertEquals("Name", holder.getLocalizedName())

        set(
            LinkProvider.TITLE_KEY to """{"titles":[{"language":"de","text":"Titel"},{"language":"en"}]}""",
            LinkProvider.NAME_KEY to "not json",
        )
        // With no usable "en" title text, the title falls back to an app string resource, and a
        // name that is not JSON gives null.
        assertEquals(app.getString(2131820598), holder.getDefaultTitle())
        assertNull(holder.getLocalizedName())
    }
}
