/*
 * Adapts the Yandex rewarded ad to AdFactory, turning SDK load, show and dismiss events into the
 * app's callbacks and AdError values. Its only state is the loader and the loaded ad. Each loadAd
 * replaces the loader, a successful load stores the ad, and showAd takes the ad out before showing
 * it.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.ads.fallback.AdFactory
import app.quiz.main.AdError
import app.quiz.main.AdErrorCallback
import app.quiz.main.AdLoadCallback
import app.quiz.main.AdShowCallback
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/**
 * The rewarded ad of the Yandex Mobile Ads SDK, in the order AdHost calls it: loadAd keeps the
 * callbacks, initAd loads the ad unit, showAd shows the loaded ad once, destroy drops both.
 */
class RewardedAdFactory : AdFactory {
    private var loader: RewardedAdLoader? = null
    private var rewardedAd: RewardedAd? = null

    override fun loadAd(context: Context, adLoadCallback: AdLoadCallback, adErrorCallback: AdErrorCallback?) {
        loader = RewardedAdLoader(context).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@RewardedAdFactory.rewardedAd = rewardedAd
                    adLoadCallback.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // A null adErrorCallback drops the failure; otherwise the SDK code and
                    // description are carried over.
                    adErrorCallback?.onAdFailedToLoad(AdError(error.code, error.description))
                }
            })
        }
    }

    override fun initAd(adUnitId: String) {
        // Does nothing while loader is null, that is, before loadAd or after destroy.
        loader?.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
    }

    override fun showAd(activity: Activity?, adShowCallback: AdShowCallback) {
        val ad = rewardedAd
        // A missing ad or activity is reported through onAdFailedToShow with code 0 instead of
        // being thrown.
        if (ad == null || activity == null) {
            adShowCallback.onAdFailedToShow(AdError(0, "No rewarded ad loaded"))
            return
        }
        // Cleared before showing, so a second showAd without a new load reports a failure instead
        // of showing the same ad again.
        rewardedAd = null
        ad.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() = Unit

            override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
                // The SDK code is not carried over, so every show failure reaches the caller with
                // code 0.
                adShowCallback.onAdFailedToShow(AdError(0, adError.description))
            }

            override fun onAdDismissed() {
                adShowCallback.onAdDismissed()
            }
        })
        ad.show(activity)
    }

    override fun destroy() {
        // Listeners are detached before the references are dropped, so later SDK events no longer
        // reach the old callbacks.
        loader?.setAdLoadListener(null)
        rewardedAd?.setAdEventListener(null)
        loader = null
        rewardedAd = null
    }
}
