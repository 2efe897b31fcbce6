// Stand-in for androidx.core.provider.RequestExecutor's HandlerExecutor.
package androidx.core.provider

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class RequestExecutor {
    class HandlerExecutor(private val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
        }
    }
}
