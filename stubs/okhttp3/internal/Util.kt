// Stands in for okhttp3's internal utilities (okhttp3.internal: format, isSensitiveHeader).
package okhttp3.internal

import java.util.Locale

fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

fun isSensitiveHeader(name: String): Boolean =
    listOf("Authorization", "Cookie", "Proxy-Authorization", "Set-Cookie").any { it.equals(name, true) }
