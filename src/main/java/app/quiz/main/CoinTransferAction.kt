package app.quiz.main

import T.W_2
import android.app.Activity

class CoinTransferAction(
    private val state: LoadState,
    private val adFactory: AdFactory,
    private val url: String?,
    private val activity: Activity,
    private val resultState: W_2<*>,
) {
    /**
     * Only LOAD_AD and SHOW_AD do anything. LOAD_AD needs a non-null url and SHOW_AD needs a
     * RewardAdCallback in resultState, otherwise the call throws.
     */
    operator fun invoke() {
        when (state) {
            LoadState.LOAD_AD -> {
                adFactory.showInterstitial(url!!)
            }

            LoadState.NOT_LOADED,
            LoadState.IS_LOADED,
            -> Unit

            LoadState.SHOW_AD -> {
                adFactory.showRewarded(activity, resultState.value as RewardAdCallback)
            }
        }
    }
}
