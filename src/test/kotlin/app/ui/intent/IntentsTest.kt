/*
 * Checks the intents built by ShareIntentProvider for indexes 0 to 2 and by UrlIntentLauncher.
 * Each intent is captured through the launch callback instead of starting an activity.
 */
package app.ui.intent

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentsTest {
    @Test
    fun shareProviderBuildsTheEmailChooserAndTheTwoUrlIntents() {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<Intent>()
        (0..2).forEach { ShareIntentProvider({ sent.add(it) }, context, it)() }
        UrlIntentLauncher({ sent.add(it) }, context, 0)("https://example.com/x")

        val chooser = sent[0]
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send with", chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The email intent sits inside the chooser as its extra and carries the rfc822 type, the
        // recipient list and the subject.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", email.type)
        assertEquals(listOf("developer@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Quiz: Android", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            listOf("https://example.com/privacy", "market://details?id=com.cyravel.quiz", "https://example.com/x"),
            sent.drop(1).map { it.dataString },
        )
        // The launched URL keeps its own data string and uses ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, sent[3].action)
    }
}
