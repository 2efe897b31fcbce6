// Stands in for androidx.core.app.NotificationManagerCompat: the wrapped NotificationManager and its side
// channel (SideChannelManager, NotifyTask).
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper

class NotificationManagerCompat(@JvmField val mContext: Context) {
    @JvmField val mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    class NotifyTask(val packageName: String, val id: Int, val notification: Notification)

    // No side-channel listener services exist here, so queued tasks are dropped.
    class SideChannelManager(context: Context) {
        val mHandler = Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField val sLock = Any()
        @JvmField var sSideChannelManager: SideChannelManager? = null
    }
}

// The side-channel manager's handler is read after a null check on the nullable static field.
val NotificationManagerCompat.SideChannelManager?.mHandler: Handler get() = this!!.mHandler
