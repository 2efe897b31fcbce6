/*
 * Turns each URL it receives into an intent through IntentFactory and hands that intent to the
 * callback.
 */
package app.ui.intent

import android.content.Context
import android.content.Intent
import factories.IntentFactory

class UrlIntentLauncher(
    private val callback: (Intent) -> Unit,
    private val context: Context,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = IntentFactory.create(context, url)
        callback.invoke(intent)
    }
}
