/*
 * Sets up the app process. Static config values are assigned when the application object is
 * constructed. onCreate then pulls the logger, push manager and ad data holder out of the
 * generated dependency component, starts the ads SDK and registers a notification channel.
 * initDependencies must run before anything reads the lateinit fields, which is why onCreate calls
 * it ahead of super.onCreate. The ads SDK is only started when the current process name equals the
 * package name, so secondary processes skip it.
 */
package com.cyravel.quiz

import Wa.l
import ads.AdsInitCallback
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Process
import com.yandex.mobile.ads.common.MobileAds
import config.AdNetwork
import config.AppConfig
import app.data.DataHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import initializers.LazyInitializer
import logging.AppLogger
import push.PushManager
import timber.log.Timber

class QuizApplication : Application(), GeneratedComponentManager {

    /**
     * The manager builds the component lazily on the first generatedComponent call, and the
     * override below delegates to this same manager.
     */
    val dependencies = ApplicationComponentManager(LazyInitializer(this, 2))

    lateinit var logger: AppLogger
    lateinit var pushManager: PushManager
    lateinit var adClient: DataHolder

    var isInitialized = false

    /**
     * Runs during construction, before onCreate, so every later read of AppConfig sees these
     * values.
     */
    init {
        AppConfig.adNetwork = AdNetwork.YANDEX
        AppConfig.isTestMode = false
        AppConfig.appPackage = "com.example.russianlanguagequiz"
        AppConfig.legacy = "DEPRECATED"
        AppConfig.adUnitId = "PLACEHOLDER_ID"
        AppConfig.versionCode = 48
        AppConfig.premium = true
    }

    fun initDependencies() {
        // The flag makes repeat calls no-ops, so the lateinit fields are assigned only on the
        // first call.
        if (!isInitialized) {
            isInitialized = true
            val component = dependencies.generatedComponent() as AppComponent
            logger = component.defaultSettings.get() as AppLogger
            pushManager = component.pushManager.get() as PushManager
            val self = component.module.context
            l.l(self)
            adClient = DataHolder(self, component.defaultSettings.get() as AppLogger)
        }
    }

    override fun generatedComponent(): Any = dependencies.generatedComponent()

    override fun onCreate() {
        // Must come before super.onCreate and every field use below, since reading an unset
        // lateinit property throws.
        initDependencies()
        super.onCreate()

        if (AppConfig.isDebugBuild()) {
            Timber.plant(Timber.DebugTree())
        }

        // Fails fast when injection did not set the logger
        logger

        // Initialize only in main process
        if (packageName == getProcess()) {
            MobileAds.initialize(adClient.arg0 as QuizApplication, AdsInitCallback(3, adClient))
        }

        val push = pushManager
        val context = push.context
        val name = context.getString(R.string.notification_channel_name)
        val description = context.getString(R.string.notification_channel_description)
        val channel = NotificationChannel(push.channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)
        channel.description = description
        push.notificationManager.mNotificationManager.createNotificationChannel(channel)
        push.logger.log("PushManager", "Notification channels is created")
    }
}

private fun getProcess(context: Context): String? {
    val pid = Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Returns null when no running process has this pid, and then the main-process check in
    // onCreate is false.
    return manager.runningAppProcesses.find {
        (it.pid == pid)
    }?.processName
}

@JvmName("getProcessOf")
private fun Context.getProcess(): String? {
    return getProcess(this)
}
