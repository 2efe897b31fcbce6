// Stands in for the Yandex Mobile Ads SDK entry point: initialisation completes at once.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        isInitialized = true
        listener.onInitializationCompleted()
    }
}
