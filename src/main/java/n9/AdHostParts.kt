/*
 * Adapts plain lambdas to the ad callback interfaces and wraps the ad host's load and show steps
 * as effect functions. AdLoadEffect and AdShowEffect read their callbacks from a State each time
 * they run, so they use the newest lambdas rather than the ones captured at composition.
 * AdHostRestart calls the ad host composable again with the same arguments.
 */
package n9

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ads.fallback.AdFactory
import app.quiz.main.AdError
import app.quiz.main.AdErrorCallback
import app.quiz.main.AdLoadCallback
import app.quiz.main.AdShowCallback
import app.quiz.main.CoinTransferAction
import app.quiz.main.LoadState
import app.ui.util.UiHelpers
import java.lang.ref.WeakReference

/**
 * One object serves as both the load callback and the error callback, which is why loadAd receives
 * it twice.
 */
class AdLoadCallbacks(private val onLoaded: () -> Any?, private val onFailed: (Any?) -> Any?) : AdLoadCallback, AdErrorCallback {
    override fun onAdLoaded() {
        onLoaded()
    }

    override fun onAdFailedToLoad(error: AdError) {
        onFailed(error)
    }
}

/**
 * Forwards dismissal and show failures, passing the error on unchanged.
 */
class AdShowCallbacks(private val onDismissed: () -> Any?, private val onFailed: (Any?) -> Any?) : AdShowCallback {
    override fun onAdDismissed() {
        onDismissed()
    }

    override fun onAdFailedToShow(error: AdError) {
        onFailed(error)
    }
}

/** Load effect: hands the latest load callbacks to the factory while the activity lives. */
class AdLoadEffect(
    private val factory: AdFactory,
    private val context: Context,
    private val callbacks: State<*>,
    private val activity: WeakReference<Activity>,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Skips loading once the weak reference is cleared, so no load starts for an activity that
        // is gone.
        if (activity.get() != null) {
            // The State must hold AdLoadCallbacks, or this cast throws.
            val current = callbacks.value as AdLoadCallbacks
            factory.loadAd(context, current, current)
        }
        // Returns Unit as the effect's result whether or not a load started.
        return Unit
    }
}

/** Show effect, keyed on the state: runs CoinTransferAction with the latest show callbacks. */
class AdShowEffect(
    private val state: LoadState,
    private val factory: AdFactory,
    private val placement: String,
    private val activity: Activity,
    private val callbacks: State<*>,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds a new CoinTransferAction on every run and invokes it at once.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = CoinTransferAction(state, factory, placement, activity, callbacks)()
}

class AdHostRestart(
    private val state: LoadState?,
    private val placement: String?,
    private val onAdLoaded: () -> Any?,
    private val onAdFailedToLoad: (Any?) -> Any?,
    private val onAdFailedToShow: (Any?) -> Any?,
    private val onAdDismissed: () -> Any?,
    private val changed: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * changed or 1 sets the lowest bit of the change flags before the host is called again.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.AdHost(
        state, placement, onAdLoaded, onAdFailedToLoad, onAdFailedToShow, onAdDismissed, composer as Composer, changed or 1,
    )
}
