package C9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Q_2
import androidx.lifecycle.t_2
import app.ads.fallback.AdFactory
import app.quiz.main.QuizModel
import app.ui.util.UiHelpers

/** AdHost's lifecycle effect: the ad is destroyed with its screen's lifecycle. */
class f_2(private val owner: t_2, kind: Int, private val factory: AdFactory) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val observer = LifecycleEventObserver { _, event -> if (event == Q_2.Event.ON_DESTROY) factory.destroy() }
        owner.i().a(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.i().m(observer)
        }
    }
}

/** ModeScreen's list: each theme shows its name (starts it) and its progress (opens its info). */
class n_2(private val items: List<*>, private val onStart: ja.c_2, private val onInfo: ja.c_2, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val content: Function4<Any?, Any?, Any?, Any?, Any?> = { _, index, composer, _ ->
            val model = items[index as Int] as QuizModel
            Button({ onStart(model) }, composer as T.o_2) { Text(model.name, it) }
            Button({ onInfo(model) }, composer) { Text("${model.progress}%", it) }
        }
        (scope as LazyListScope).p(items.size, null, { null }, content)
        return Unit
    }
}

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
