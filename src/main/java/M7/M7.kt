package M7

import androidx.compose.runtime.CompositionLocal
import app.ads.fallback.AdFactory
import app.ads.fallback.DefaultAdFactory

object c_2 {
    // LocalAdFactory: the fallback factory unless the host provides one.
    @JvmField
    val a = CompositionLocal<AdFactory> { DefaultAdFactory() }
}
