package C9

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.lifecycle.t_2
import app.ads.fallback.AdFactory
import app.ui.screens.DisposableEffectLambda
import app.ui.screens.ListBuilderLambda
import app.ui.util.UiHelpers

/** AdHost's lifecycle effect: DisposableEffectLambda kind 1 destroys the ad with its screen's lifecycle. */
class f_2(owner: t_2, kind: Int, factory: AdFactory) : (Any?) -> Any? by DisposableEffectLambda(owner, 1, factory)

/** ModeScreen's list: ListBuilderLambda kind 1 composes a theme row per item. */
typealias n_2 = ListBuilderLambda

// Restart lambdas of ModeTabs and MainScreen.
class j_2(
    private val a: List<R7.a_2>,
    private val b: R7.a_2,
    private val c: (Any?) -> Any?,
    private val d: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.ModeTabs(a, b, c, composer as Composer, d or 1)
}

class k(
    private val a: D9.j0_2?,
    private val b: SnackbarHostState,
    private val c: F0.q_2?,
    private val d: F0.q_2?,
    private val e: w9.G_2?,
    private val f: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainScreen(a, b, c, d, e, composer as Composer, f or 1)
}
