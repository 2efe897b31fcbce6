/*
 * Keeps a context and one shared lock object to synchronize on.
 */
package quiz

import android.content.Context

class QuizHolder(val context: Context) {
    companion object {
        val LOCK = Any()
    }
}
