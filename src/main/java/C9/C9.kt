package C9

import androidx.lifecycle.t_2
import app.ads.fallback.AdFactory
import app.quiz.main.HomeViewModel
import app.quiz.main.TitleResource
import app.ui.actions.NavigateAction
import app.ui.intent.UrlIntentLauncher
import app.ui.screens.DisposableEffectLambda
import app.ui.util.UiHelpers

/** AdHost's lifecycle effect: DisposableEffectLambda kind 1 destroys the ad with its screen's lifecycle. */
class f_2(owner: t_2, kind: Int, factory: AdFactory) : (Any?) -> Any? by DisposableEffectLambda(owner, 1, factory)

// Restart lambdas of ModeTabs and MainScreen.
class j_2(
    private val a: List<TitleResource>,
    private val b: TitleResource,
    private val c: ja.c_2,
    private val d: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.ModeTabs(a, b, c, composer as T.o_2, d or 1)
}

class k(
    private val a: HomeViewModel?,
    private val b: Q.F2_2,
    private val c: NavigateAction?,
    private val d: NavigateAction?,
    private val e: UrlIntentLauncher?,
    private val f: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainScreen(a, b, c, d, e, composer as T.o_2, f or 1)
}
