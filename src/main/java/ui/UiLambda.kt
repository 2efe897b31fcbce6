package ui

import android.content.Context
import android.view.View
import app.support.ServiceHolder

/**
 * Kind 18: the input method manager of the holder's view.
 */
class UiLambda(private val kind: Int, private val holder: ServiceHolder) : () -> Any? {
    override fun invoke(): Any? =
        (holder.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
