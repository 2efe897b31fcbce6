package push

import android.content.Context
import di.ProviderCallback
import logging.AppLogger
import o1.q_2

class PushManager(val context: Context, val logger: AppLogger, callback: ProviderCallback) {
    val channelId = "quiz_push"
    val notificationManager = q_2(context)
}
