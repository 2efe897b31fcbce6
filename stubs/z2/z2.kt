// Stands in for androidx.webkit's feature table (WebViewFeatureInternal and its api features).
package z2

object n_2 {
    @JvmField
    val a: Set<c_2> = c_2.c
}

/** A feature by name: a() when the framework has it from minSdk, b() when the WebView provider has it. */
class c_2(@JvmField val a: String, private val minSdk: Int) {
    fun a(): Boolean = android.os.Build.VERSION.SDK_INT >= minSdk

    // No WebView provider runs here, so it reports no extra features.
    fun b(): Boolean = false

    companion object {
        @JvmField
        val c: Set<c_2> = setOf(
            c_2("VISUAL_STATE_CALLBACK", 23),
            c_2("OFF_SCREEN_PRERASTER", 23),
            c_2("SAFE_BROWSING_ENABLE", 26),
            c_2("FORCE_DARK", 29),
            c_2("WEB_MESSAGE_LISTENER", Int.MAX_VALUE),
        )
    }
}
