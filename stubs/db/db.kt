// Stands in for a shrunk library class carrying WindowInsetsControllerCompat's light-bar flags.
package db

open class b_2 {
    // WindowInsetsControllerCompat: light status bars (D/y) and light navigation bars (C/x).
    private var lightStatusBars = false
    private var lightNavigationBars = false

    fun D(light: Boolean) {
        lightStatusBars = light
    }

    fun y(): Boolean = lightStatusBars

    fun C(light: Boolean) {
        lightNavigationBars = light
    }

    fun x(): Boolean = lightNavigationBars
}
