/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a notification when the user
 * allows it. onMessageReceived wraps the message in a PushMessage and checks that notifications
 * are enabled and POST_NOTIFICATIONS is granted. It then builds a notification whose tap reopens
 * the app with the message data as extras, posts it through the system notification manager or the
 * compat side channel, and logs the outcome. Message handling reads pushManager, which onCreate
 * fills from the Hilt component, so onCreate must run first; generatedComponent supplies that
 * component and creates its manager only once. New tokens are only written to the debug log.
 */
package com.cyravel.quiz.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder.Api21Impl
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.mHandler
import androidx.core.content.ContextCompat

import com.cyravel.quiz.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import di.ServiceComponentImpl

import logging.AppLogger

import push.PushManager
import push.PushMessage

import theme.Colors

import timber.log.Timber

class PushService : FirebaseMessagingService(), GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Makes onCreate inject the fields only once per service instance.
     */
    private var injected = false
    private lateinit var pushManager: PushManager
    private lateinit var logger: AppLogger

    override fun onMessageReceived(message: RemoteMessage) {
        val messageId = message.messageId.orEmpty()
        val title = message.notification?.title.orEmpty()
        val body = message.notification?.body.orEmpty()
        val data = message.data

        val messageData = PushMessage(
            messageId = messageId,
            title = title,
            message = body,
            data = data,
        )

        val context = pushManager.context
        // Posts only when notifications are enabled and the permission is granted; otherwise
        // it only logs.
        if (pushManager.notificationManager.mNotificationManager.areNotificationsEnabled() &&
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        ) {
            val builder = NotificationCompat.Builder(context, pushManager.channelId)
            // limitCharSequenceLength truncates overly long title and body text to the builder's
            // maximum length.
            builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title)
            builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body)
            builder.mNotification.icon = R.drawable.ic_notification
            builder.mColor = Colors.notificationColor.toInt()
            // Tapping the notification also dismisses it.
            builder.setAutoCancel(true)

            // Default notification sound with notification audio attributes
            val builderNotification = builder.mNotification
            builderNotification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builderNotification.audioStreamType = Notification.STREAM_DEFAULT
            builderNotification.audioAttributes = Api21Impl.build(Api21Impl.setUsage(Api21Impl.setContentType(Api21Impl.createBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION))

            // Request codes tell PendingIntents apart, because intent matching ignores extras, so
            // this code varies with the thread's CPU time.
            val requestCode = SystemClock.currentThreadTimeMillis().toInt()
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // Copies the app's launch intent, so a tap opens the launcher activity.
            val intent = Intent(launchIntent)
            // If the activity is already on the back stack, it is reused and the activities above
            // it are cleared, instead of a new instance being started.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Every data entry becomes a string extra, so the opened activity can read the push
            // payload.
            for ((key, value) in data) {
                intent.putExtra(key, value)
            }
            // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops other apps
            // from filling in its fields.
            builder.mContentIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
            )
            val notification = builder.build()

            val notificationManager = pushManager.notificationManager
            // Messages with the same id, including all messages without one, map to the same
            // notification id, so a later one replaces the earlier.
            val notificationId = messageData.messageId.hashCode()
            val extras = notification.extras
            // Notifications that ask for the side channel are queued to it instead of being posted
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                val task = NotificationManagerCompat.NotifyTask(notificationManager.mContext.packageName, notificationId, notification)
                // The lock keeps concurrent callers from creating two shared side channel
                // managers.
                synchronized(NotificationManagerCompat.sLock) {
                    if (NotificationManagerCompat.sSideChannelManager == null) {
                        NotificationManagerCompat.sSideChannelManager = NotificationManagerCompat.SideChannelManager(notificationManager.mContext.applicationContext)
                    }
                    NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget()
                }
                // Removes any directly posted notification with this id, leaving the side channel
                // copy as the only one.
                notificationManager.mNotificationManager.cancel(null, notificationId)
            } else {
                notificationManager.mNotificationManager.notify(null, notificationId, notification)
            }

            pushManager.logger.log(
                "PushManager",
                "Process notification: ${messageData.messageId}, ${messageData.title}, ${messageData.message}",
            )
        } else {
            pushManager.logger.log("PushManager", "Notification not enabled")
        }
    }

    override fun onNewToken(token: String) {
        val message = "New push token: $token"
        val forest = Timber.Forest
        // A Timber tag applies only to the next log call.
        forest.tag("QUIZ")
        forest.d(message)
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as ServiceComponentImpl).singletonComponent
            pushManager = singletonComponent.pushManager.get() as PushManager
            logger = singletonComponent.defaultSettings.get() as AppLogger
        }
        // Fields are injected before super.onCreate, so they are ready for any later callback.
        super.onCreate()
    }

    // Lazily creates the component manager under a lock
    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }

        // Not null here, because the field is only ever assigned and never cleared.
        return componentManager!!.generatedComponent()
    }
}
