package M7

import androidx.compose.runtime.CompositionLocal
import app.ads.fallback.AdFactory
import app.ads.fallback.DefaultAdFactory

// The main screen's ad manager.
typealias b_2 = AdFactory

object c_2 {
    // LocalAdFactory: the fallback factory unless the host provides one.
    @JvmField
    val a = CompositionLocal<AdFactory> { DefaultAdFactory() }
}
