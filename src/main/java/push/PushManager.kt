/*
 * Keeps the context and logger, a fixed notification channel id, and a NotificationManagerCompat
 * built from that same context.
 */
package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import di.ProviderCallback
import logging.AppLogger

class PushManager(val context: Context, val logger: AppLogger, callback: ProviderCallback) {
    val channelId = "quiz_push"
    val notificationManager = NotificationManagerCompat(context)
}
