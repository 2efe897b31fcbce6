package app.quiz.main

import android.app.Activity
import androidx.compose.runtime.State
import app.ads.fallback.AdFactory

class CoinTransferAction(
    private val state: LoadState,
    private val adFactory: AdFactory,
    private val adUnitId: String?,
    private val activity: Activity,
    private val resultState: State<*>,
) {
    /**
     * Only LOAD_AD and SHOW_AD do anything. LOAD_AD needs a non-null adUnitId and SHOW_AD needs an
     * AdShowCallback in resultState, otherwise the call throws.
     */
    operator fun invoke() {
        when (state) {
            LoadState.LOAD_AD -> {
                adFactory.initAd(adUnitId!!)
            }

            LoadState.NOT_LOADED,
            LoadState.IS_LOADED,
            -> Unit

            LoadState.SHOW_AD -> {
                adFactory.showAd(activity, resultState.value as AdShowCallback)
            }
        }
    }
}
