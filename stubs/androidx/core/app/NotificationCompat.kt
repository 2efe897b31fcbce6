// Stands in for androidx.core.app.NotificationCompat: its Builder and the Builder's audio-attribute
// helpers (Api21Impl).
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes

class NotificationCompat {
    class Builder(private val context: Context, private val channelId: String) {
        @JvmField var mContentTitle: CharSequence? = null
        @JvmField var mContentText: CharSequence? = null
        @JvmField var mContentIntent: PendingIntent? = null
        @JvmField var mColor: Int = 0
        @JvmField val mNotification: Notification = Notification()

        /**
         * Returns nothing, unlike NotificationCompat.Builder.setAutoCancel, which returns the
         * builder for chaining.
         */
        fun setAutoCancel(autoCancel: Boolean) {
            mNotification.flags = if (autoCancel) mNotification.flags or Notification.FLAG_AUTO_CANCEL else mNotification.flags and Notification.FLAG_AUTO_CANCEL.inv()
        }

        /**
         * Carries over only icon, title, text, content intent, color, auto-cancel and sound; other
         * builder settings are absent here.
         */
        fun build(): Notification = Notification.Builder(context, channelId)
            .setSmallIcon(mNotification.icon)
            .setContentTitle(mContentTitle)
            .setContentText(mContentText)
            .setContentIntent(mContentIntent)
            .setColor(mColor)
            .setAutoCancel(mNotification.flags and Notification.FLAG_AUTO_CANCEL != 0)
            .setSound(mNotification.sound, mNotification.audioAttributes)
            .build()

        object Api21Impl {
            @JvmStatic fun createBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()
            @JvmStatic fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder = builder.setContentType(contentType)
            @JvmStatic fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)
            @JvmStatic fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
        }

        companion object {
            @JvmStatic
            fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
                if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
        }
    }
}
