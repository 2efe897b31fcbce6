package app.ui.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text

/**
 * A LazyColumn row of kind 0, 1 or 2: the item's text opens it (onClick), and the same text with
 * a trailing "…" is its secondary action (onLongClick).
 */
class ListRowContentLambda(
    private val items: List<*>,
    private val onClick: (Any?) -> Any?,
    private val onLongClick: (Any?) -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        composer as T.o_2
        val item = items[(index as Number).toInt()]
        Button({ onClick(item) }, composer) { Text(item.toString(), it) }
        Button({ onLongClick(item) }, composer) { Text("$item …", it) }
        return Unit
    }
}
