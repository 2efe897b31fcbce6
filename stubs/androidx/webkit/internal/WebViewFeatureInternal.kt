// Stands in for androidx.webkit's feature table (androidx.webkit.internal): WebViewFeatureInternal and its
// api features (ApiFeature).
package androidx.webkit.internal

object WebViewFeatureInternal {
    @JvmField
    val a: Set<ApiFeature> = ApiFeature.LAZY_HOLDER.sValues
}

/** A feature by name: supported by the framework from minSdk, or by the WebView provider. */
class ApiFeature(@JvmField val publicFeatureName: String, private val minSdk: Int) {
    fun isSupportedByFramework(): Boolean = android.os.Build.VERSION.SDK_INT >= minSdk

    // No WebView provider runs here, so it reports no extra features.
    fun isSupportedByWebView(): Boolean = false

    object LAZY_HOLDER {
        @JvmField
        val sValues: Set<ApiFeature> = setOf(
            ApiFeature("VISUAL_STATE_CALLBACK", 23),
            ApiFeature("OFF_SCREEN_PRERASTER", 23),
            ApiFeature("SAFE_BROWSING_ENABLE", 26),
            ApiFeature("FORCE_DARK", 29),
            ApiFeature("WEB_MESSAGE_LISTENER", Int.MAX_VALUE),
        )
    }
}
