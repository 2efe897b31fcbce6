/*
 * Checks that creating the Robolectric application runs its setup. Injection has finished, the ad
 * client was built with the app and its logger, the push manager shares that logger, MobileAds
 * holds the app as context, and the push channel exists with its name and description. Running
 * initDependencies a second time keeps the logger built the first time.
 */
package com.cyravel.quiz

import android.app.NotificationManager
import com.yandex.mobile.ads.common.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuizApplicationTest {
    @Test
    fun onCreateInjectsAndCreatesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication() as QuizApplication
        assertTrue(app.isInitialized)
        assertSame(app, app.adClient.arg0)
        assertSame(app.logger, app.adClient.arg1)
        assertSame(app.pushManager.logger, app.logger)
        assertSame(app, MobileAds.context)
        // The channel is looked up by the id the push manager uses, so a mismatch between the two
        // would make the next lines fail.
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.pushManager.channelId)
        assertEquals("Quiz news", channel.name)
        assertEquals("News and reminders from the quiz", channel.description)
        // A second call keeps the component and the fields built the first time.
        val logger = app.logger
        app.initDependencies()
        assertSame(logger, app.logger)
    }
}
