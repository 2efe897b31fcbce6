package app.quiz.support

import androidx.work.Logger

/**
 * Wraps a network request object.
 */
data class WrappedRequest(
    /**
     * The wrapped request.
     */
    @JvmField val wrapped: Any?
) {
    /**
     * The output uses "NetworkRequestCompat" rather than the class name, matching TAG.
     */
    override fun toString(): String {
        return "NetworkRequestCompat(wrapped=" + wrapped + ")"
    }

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
