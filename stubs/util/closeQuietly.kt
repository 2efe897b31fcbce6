// Stands in for the HTTP client's closeQuietly: closes, ignoring failures.
package util

import java.io.Closeable

fun Closeable.closeQuietly() {
    try {
        close()
    } catch (_: Exception) {
    }
}
