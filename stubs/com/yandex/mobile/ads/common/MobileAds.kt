// Stands in for the Yandex Mobile Ads SDK entry point: initialisation completes at once.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    /** The context of the last initialisation. */
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        this.context = context
        listener.onInitializationCompleted()
    }
}
