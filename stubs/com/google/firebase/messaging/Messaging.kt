// Stands in for Firebase Cloud Messaging: the service base class and the received message.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(
    val messageId: String?,
    val notification: Notification?,
    val data: Map<String, String>,
) {
    class Notification(val title: String?, val body: String?)
}
