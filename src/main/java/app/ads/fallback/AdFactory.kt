/*
 * Abstracts an ad provider behind load, init, show and destroy calls; the show activity may be
 * null and the load error callback optional.
 */
package app.ads.fallback

import android.app.Activity
import android.content.Context
import app.quiz.main.AdErrorCallback
import app.quiz.main.AdLoadCallback
import app.quiz.main.AdShowCallback

interface AdFactory {
    fun initAd(adUnitId: String)

    fun showAd(activity: Activity?, adShowCallback: AdShowCallback)

    fun loadAd(context: Context, adLoadCallback: AdLoadCallback, adErrorCallback: AdErrorCallback?)

    fun destroy()
}
