// Stands in for androidx.compose.material3 Text and Button, as the app's own screens call them and as the
// shrunk build calls Text; SnackbarHostState and TabRow.
package androidx.compose.material3

import androidx.compose.runtime.Composer

fun Text(text: String, composer: Composer) = composer.text(text)

fun Text(
    text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = Text(text, composer)

// Records onClick under each text the button's content shows.
fun Button(onClick: () -> Unit, composer: Composer, content: (Composer) -> Unit) {
    val first = composer.texts.size
    content(composer)
    for (text in composer.texts.subList(first, composer.texts.size)) composer.clicks[text] = onClick
}

class SnackbarHostState {
    // Messages shown, newest last; showing returns at once (no one dismisses here).
    val shown = mutableListOf<String>()

    fun showSnackbar(message: String) {
        shown.add(message)
    }
}

// TabRow: composes its tabs once.
fun TabRow(
    selectedTabIndex: Int, modifier: Any?, containerColor: Long, contentColor: Long, indicator: Any?,
    divider: Any?, tabs: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
) {
    tabs(composer, 0)
}
