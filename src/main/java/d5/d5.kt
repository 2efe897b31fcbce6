package d5

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.j_2
import app.quiz.main.LoadState

object SharedHelpers {
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in 2..36) throw IllegalArgumentException("radix $radix was not in valid range 2..36")
        return radix
    }

    /** The owner's default view model factory, or one that calls the no-arg constructor. */
    @JvmStatic
    fun defaultViewModelFactory(owner: Any, composer: Composer): Z_2 = (owner as? j_2)?.c() ?: object : Z_2 {
        override fun create(modelClass: Class<*>): X_2 = modelClass.getDeclaredConstructor().newInstance() as X_2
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
