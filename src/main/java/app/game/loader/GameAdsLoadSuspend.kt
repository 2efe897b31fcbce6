/*
 * Starts a game from the stored payload and then picks which banners the screen shows. The state
 * is first reset and marked as loading. The start result is processed with the feature flags, and
 * only after that is bannerAds written. Any failure goes to processLoadError.
 */
package app.game.loader

import ads.AdsState
import feature.Feature
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun GameViewModel.loadGameAds() {
    // Clearing sessionId and quest before the request means a failed start leaves neither field
    // set.
    updateState(
        screenState.value.copy(
            sessionId = null,
            quest = null,
            adsState = AdsState(),
            isLoading = true,
            isError = false,
        )
    )
    try {
        val payload = screenState.value.payload
        val payloadResult = withContext(gameInteractor.dispatchersProvider.io) {
            gameInteractor.startGame(payload)
        }

        val isGameBannerEnabled = featureManager.isFeatureEnabled(Feature.AD) &&
            featureManager.isFeatureEnabled(Feature.AD_BANNER_GAME)
        val isProEnabled = featureManager.isFeatureEnabled(Feature.PRO)

        processPayloadResult(payloadResult, isGameBannerEnabled, isProEnabled)

        // The pro banner is requested before the game ad banner
        val uiAdsState = if (isGameBannerEnabled) {
            AdsBannerState(
                proBanner = proBannerProvider.getBanner(),
                adBanner = adsProvider.getGameBanner(),
            )
        } else if (isProEnabled) {
            ProBannerState(proBanner = proBannerProvider.getBanner())
        } else {
            null
        }

        updateState(
            state = screenState.value.copy(bannerAds = uiAdsState),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        processLoadError(t)
    }
}
