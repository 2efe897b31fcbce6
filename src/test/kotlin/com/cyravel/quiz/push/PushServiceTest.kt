/*
 * Drives PushService's onMessageReceived and onNewToken directly on a service built by
 * Robolectric. A notification is posted only when POST_NOTIFICATIONS is granted; its id is the
 * hash of the message id, and its tap intent carries the message's theme data. New tokens are
 * logged through Timber, and the test captures those lines with a temporary tree.
 */
package com.cyravel.quiz.push

import android.app.NotificationManager
import com.cyravel.quiz.QuizApplication
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private val app = RuntimeEnvironment.getApplication() as QuizApplication
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val service = Robolectric.buildService(PushService::class.java).create().get()
    /**
     * The message id sets the notification id, and the "theme" entry is passed on to the tap
     * intent.
     */
    private val message = RemoteMessage("m-1", RemoteMessage.Notification("Title", "Body"), mapOf("theme" to "7"))

    @Test
    fun postsTheNotificationWhenAllowed() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        service.onMessageReceived(message)

        // The notification is looked up with a null tag and the hash of the message id.
        val notification = shadowOf(manager).getNotification(null, "m-1".hashCode())
        assertEquals("Title", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Body", notification.extras.getCharSequence("android.text").toString())
        assertEquals("7", shadowOf(notification.contentIntent).savedIntent.getStringExtra("theme"))
    }

    @Test
    fun onlyLogsWithoutPermissionAndLogsNewTokens() {
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS")
        service.onMessageReceived(message)
        // With the permission denied, no notification is posted at all.
        assertEquals(0, shadowOf(manager).size())

        val lines = ArrayList<String>()
        // The tree records each line as "tag: message", so the assertion below checks both the
        // QUIZ tag and the text.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                lines += "$tag: $message"
            }
        })
        service.onNewToken("abc")
        // Uprooting straight after the call leaves no tree planted for other tests.
        Timber.uprootAll()
        assertTrue(lines.contains("QUIZ: New push token: abc"))
    }
}
