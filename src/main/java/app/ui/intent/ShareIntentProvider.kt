/*
 * Builds one of three intents, chosen by kind, and hands it to the callback instead of starting
 * it. Kind 0 wraps an email to the developer in a chooser, kind 1 views the privacy policy URL,
 * and every other value, such as 2 or -1, views the rate URL.
 */
package app.ui.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyravel.quiz.R

class ShareIntentProvider(
    private val callback: (Intent) -> Unit,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Asks for apps that handle the message/rfc822 MIME type, that is, email
                    // clients.
                    type = "message/rfc822"
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(context.getString(R.string.message_email_developer))
                    )

                    // The subject template is filled with the app name and then the platform
                    // string, in that order.
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(
                            R.string.message_developer_subject,
                            context.getString(R.string.app_name),
                            context.getString(R.string.app_platform),
                        )
                    )

                    putExtra(Intent.EXTRA_TEXT, context.getString(R.string.message_body_for_developer))
                    // The flag goes on the inner email intent, not on the chooser built below.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                val chooser = Intent.createChooser(
                    intent, context.getString(R.string.shares_title)
                )

                callback.invoke(chooser)
            }

            1 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)))
                callback.invoke(intent)
            }

            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.rate_url)))
                callback.invoke(intent)
            }
        }
    }
}
