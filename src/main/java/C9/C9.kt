package C9

import androidx.lifecycle.LifecycleOwner
import app.ads.fallback.AdFactory
import app.ui.screens.DisposableEffectLambda
import app.ui.screens.ListBuilderLambda
import app.ui.util.UiHelpers

/** AdHost's lifecycle effect: DisposableEffectLambda kind 1 destroys the ad with its screen's lifecycle. */
class f_2(owner: LifecycleOwner, kind: Int, factory: AdFactory) : (Any?) -> Any? by DisposableEffectLambda(owner, 1, factory)

/** ModeScreen's list: ListBuilderLambda kind 1 composes a theme row per item. */
typealias n_2 = ListBuilderLambda

// Restart lambdas of ModeTabs and MainScreen.
class j_2(
    private val a: List<R7.a_2>,
    private val b: R7.a_2,
    private val c: ja.c_2,
    private val d: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.ModeTabs(a, b, c, composer as T.o_2, d or 1)
}

class k(
    private val a: D9.j0_2?,
    private val b: Q.F2_2,
    private val c: F0.q_2?,
    private val d: F0.q_2?,
    private val e: w9.G_2?,
    private val f: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainScreen(a, b, c, d, e, composer as T.o_2, f or 1)
}
