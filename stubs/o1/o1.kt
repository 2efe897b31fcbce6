// Stands in for androidx.core.app: NotificationCompat.Builder (l), its audio-attribute helpers (k),
// NotificationManagerCompat (q_2) and its side channel (p_2 manager, m_2 notify task).
package o1

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper

class l(private val context: Context, private val channelId: String) {
    @JvmField var e: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var g: PendingIntent? = null
    @JvmField var o: Int = 0
    @JvmField val s: Notification = Notification()

    fun c(autoCancel: Boolean) {
        s.flags = if (autoCancel) s.flags or Notification.FLAG_AUTO_CANCEL else s.flags and Notification.FLAG_AUTO_CANCEL.inv()
    }

    fun a(): Notification = Notification.Builder(context, channelId)
        .setSmallIcon(s.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setContentIntent(g)
        .setColor(o)
        .setAutoCancel(s.flags and Notification.FLAG_AUTO_CANCEL != 0)
        .setSound(s.sound, s.audioAttributes)
        .build()

    companion object {
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}

object k {
    @JvmStatic fun b(): AudioAttributes.Builder = AudioAttributes.Builder()
    @JvmStatic fun c(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder = builder.setContentType(contentType)
    @JvmStatic fun d(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)
    @JvmStatic fun a(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}

class m_2(val packageName: String, val id: Int, val notification: Notification)

// No side-channel listener services exist here, so queued tasks are dropped.
class p_2(context: Context) {
    val handler = Handler(Looper.getMainLooper())
}

// The side-channel manager is read as q_2.g.c_4 after a null check on the nullable field.
val p_2?.c_4: Handler get() = this!!.handler

class q_2(@JvmField val a: Context) {
    @JvmField val b = a.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        @JvmField val f = Any()
        @JvmField var g: p_2? = null
    }
}
