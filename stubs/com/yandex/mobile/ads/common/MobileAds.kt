// Stands in for the Yandex Mobile Ads SDK entry point (initialisation completes at once) and the
// ad request and error types of its loaders.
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

// The ad request of a loader: the ad unit to load.
class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String)

class AdError(val description: String)
