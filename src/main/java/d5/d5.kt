package d5

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.quiz.main.LoadState

object SharedHelpers {
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) throw IllegalArgumentException("radix $radix was not in valid range 2..36")
        return radix
    }

    /** The owner's default view model factory, or one that calls the no-arg constructor. */
    @JvmStatic
    fun defaultViewModelFactory(owner: Any, composer: Composer): ViewModelProvider.Factory = (owner as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory() ?: object : ViewModelProvider.Factory {
        override fun create(modelClass: Class<*>): ViewModel = modelClass.getDeclaredConstructor().newInstance() as ViewModel
    }
}

object ComposeHelpers {
    // The coordinates already are the window bounds.
    @JvmStatic
    fun visibleBounds(coordinates: Rect): Rect = coordinates

    /** The rewarded ad host; AdFactory reports no reward of its own, so onReward is only kept. */
    @JvmStatic
    fun RewardedAdHost(
        state: LoadState?, placement: String?, onLoaded: () -> Any?, onFailedToLoad: (Any?) -> Any?, onReward: (Any?) -> Any?,
        onDismissed: () -> Any?, onFailedToShow: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = app.ui.util.UiHelpers.AdHost(
        state, placement, onLoaded, onFailedToLoad, onFailedToShow, onDismissed, composer,
        (changed and 0x71ffe) or ((changed shr 6) and 0xe000),
    )
}
