// Stands in for okhttp3's internal utilities (format, sensitive header names).
package Pa

import java.util.Locale

object b_2 {
    @JvmStatic
    fun g(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    @JvmStatic
    fun o(name: String): Boolean =
        listOf("Authorization", "Cookie", "Proxy-Authorization", "Set-Cookie").any { it.equals(name, true) }
}
