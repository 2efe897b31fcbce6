package ads

import app.data.DataHolder
import com.yandex.mobile.ads.common.InitializationListener
import logging.AppLogger

/**
 * Kind 3 reports the finished ads SDK start through the ad client's logger.
 */
class AdsInitCallback(private val kind: Int, private val target: Any) : InitializationListener {
    override fun onInitializationCompleted() {
        val logger = (target as DataHolder).arg1 as AppLogger
        logger.log("MobileAds", "Ads SDK is initialized")
    }
}
