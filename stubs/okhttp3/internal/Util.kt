// Stands in for okhttp3's internal utilities (okhttp3.internal: format, isSensitiveHeader, closeQuietly).
package okhttp3.internal

import java.io.Closeable
import java.util.Locale

fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

fun isSensitiveHeader(name: String): Boolean =
    listOf("Authorization", "Cookie", "Proxy-Authorization", "Set-Cookie").any { it.equals(name, true) }

/** Closes, ignoring failures. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (_: Exception) {
    }
}
