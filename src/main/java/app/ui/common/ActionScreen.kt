package app.ui.common

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * The plain screen body the app's screens share: a title, then one button per callback, labelled
 * with the callback's name.
 */
fun ActionScreen(composer: Composer, title: String, vararg actions: Pair<String, () -> Unit>) {
    Text(title, composer)
    for ((label, action) in actions) {
        Button(action, composer) { Text(label, it) }
    }
}
