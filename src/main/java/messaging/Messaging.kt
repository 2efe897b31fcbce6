package messaging

import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.concurrent.Executor

fun interface MessengerClient {
    fun sendRequest(request: Bundle): Task<Bundle>
}

/** Runs continuations on the calling thread. */
class MessagingExecutor private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField
        val INSTANCE = MessagingExecutor()
    }
}

/** Unwraps a response bundle; a missing bundle or an "error" entry fails the task. */
class ResponseContinuation private constructor() : Continuation<Bundle, Bundle> {
    override fun then(task: Task<Bundle>): Bundle {
        val bundle = task.result ?: throw IOException("SERVICE_NOT_AVAILABLE")
        bundle.getString("error")?.let { throw IOException(it) }
        return bundle
    }

    companion object {
        @JvmField
        val INSTANCE = ResponseContinuation()
    }
}
