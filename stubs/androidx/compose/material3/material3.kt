// Stands in for androidx.compose.material3 Text and Button, as the app's own screens call them.
package androidx.compose.material3

import androidx.compose.runtime.Composer

fun Text(text: String, composer: Composer) = composer.text(text)

// Records onClick under each text the button's content shows.
fun Button(onClick: () -> Unit, composer: Composer, content: (Composer) -> Unit) {
    val first = composer.texts.size
    content(composer)
    for (text in composer.texts.subList(first, composer.texts.size)) composer.clicks[text] = onClick
}
