/*
 * Writes messages to the Android debug log under the given tag.
 */
package logging

import android.util.Log

open class AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
