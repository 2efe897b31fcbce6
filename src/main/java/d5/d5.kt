package d5

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object a_2 {
    // checkRadix
    @JvmStatic
    fun i(radix: Int): Int {
        if (radix !in 2..36) throw IllegalArgumentException("radix $radix was not in valid range 2..36")
        return radix
    }

    /** The owner's default view model factory, or one that calls the no-arg constructor. */
    @JvmStatic
    fun l(owner: Any, composer: T.o_2): ViewModelProvider.Factory = (owner as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory() ?: object : ViewModelProvider.Factory {
        override fun create(modelClass: Class<*>): ViewModel = modelClass.getDeclaredConstructor().newInstance() as ViewModel
    }
}

object b_2 {
    // visibleBounds: the coordinates already are the window bounds.
    @JvmStatic
    fun I(coordinates: l0.Rect): l0.Rect = coordinates

    /** The rewarded ad host; AdFactory reports no reward of its own, so onReward is only kept. */
    @JvmStatic
    fun a(
        state: n9.n_2?, placement: String?, onLoaded: ja.a_2, onFailedToLoad: ja.c_2, onReward: ja.c_2,
        onDismissed: ja.a_2, onFailedToShow: ja.c_2, composer: T.o_2, changed: Int,
    ) = app.ui.util.UiHelpers.AdHost(
        state, placement, onLoaded, onFailedToLoad, onFailedToShow, onDismissed, composer,
        (changed and 0x71ffe) or ((changed shr 6) and 0xe000),
    )
}
