// Stands in for androidx.core.view.WindowInsetsControllerCompat: its Impl keeps the light status bar and
// light navigation bar flags.
package androidx.core.view

class WindowInsetsControllerCompat(@JvmField val mImpl: Impl) {
    open class Impl {
        private var lightStatusBars = false
        private var lightNavigationBars = false

        fun setAppearanceLightStatusBars(light: Boolean) {
            lightStatusBars = light
        }

        fun isAppearanceLightStatusBars(): Boolean = lightStatusBars

        fun setAppearanceLightNavigationBars(light: Boolean) {
            lightNavigationBars = light
        }

        fun isAppearanceLightNavigationBars(): Boolean = lightNavigationBars
    }
}
