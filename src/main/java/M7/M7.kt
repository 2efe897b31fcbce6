package M7

import androidx.compose.runtime.CompositionLocal
import app.ads.fallback.AdFactory
import app.ads.fallback.DefaultAdFactory

object AdFactoryLocals {
    // The fallback factory unless the host provides one.
    @JvmField
    val LocalAdFactory = CompositionLocal<AdFactory> { DefaultAdFactory() }
}
