package factory

import android.content.Context
import app.support.ServiceHolder

/**
 * Kind 11: the input method manager of the holder's context.
 */
class FactoryLambda(private val kind: Int, private val holder: ServiceHolder) : () -> Any? {
    override fun invoke(): Any? =
        (holder.primary as Context).getSystemService(Context.INPUT_METHOD_SERVICE)
}
