/*
 * Returns the language code of the JVM's default locale, read on every call.
 */
package locale

import java.util.Locale

object LocaleHelper {
    fun getLanguageCode(): String = Locale.getDefault().language
}
