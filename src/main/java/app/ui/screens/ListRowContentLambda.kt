package app.ui.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.quiz.main.QuizModel

/**
 * A LazyColumn row of kind 0, 1 or 2: the item's text opens it (onClick), and the same text with
 * a trailing "…" is its secondary action (onLongClick). Kind 1 is a theme: its name starts it and
 * its "N%" opens its info.
 */
class ListRowContentLambda(
    private val items: List<*>,
    private val onClick: (Any?) -> Any?,
    private val onLongClick: (Any?) -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        val item = items[(index as Number).toInt()]
        val (label, secondLabel) = if (kind == 1) (item as QuizModel).run { name to "$progress%" } else "$item" to "$item …"
        Button({ onClick(item) }, composer) { Text(label, it) }
        Button({ onLongClick(item) }, composer) { Text(secondLabel, it) }
        return Unit
    }
}
