/*
 * Stands in as an AdFactory that cannot produce an ad: each of its four methods throws
 * IllegalStateException as soon as it is called, so no callback passed to loadAd or showAd is ever
 * invoked and nothing is kept between calls.
 */
package app.ads.fallback

import app.quiz.main.AdErrorCallback
import app.quiz.main.AdLoadCallback
import app.quiz.main.AdShowCallback

import android.app.Activity
import android.content.Context

class DefaultAdFactory : AdFactory {
    override fun initAd(
        adUnitId: String
    ) {
        throw IllegalStateException("Ad not created in default factory")
    }

    override fun showAd(
        activity: Activity?,
        adShowCallback: AdShowCallback
    ) {
        throw IllegalStateException("Ad not created in default factory")
    }

    override fun loadAd(
        context: Context,
        adLoadCallback: AdLoadCallback,
        adErrorCallback: AdErrorCallback?
    ) {
        throw IllegalStateException("Ad not created in default factory")
    }

    override fun destroy() {
        throw IllegalStateException("Ad not created in default factory")
    }
}
