/*
 * Sets both system bars to transparent and picks light or dark bar icons through an
 * AndroidSystemUiController, as the body of a Compose DisposableEffect. The status bar and the
 * navigation bar go through the same steps. First the icon appearance is set on the insets
 * controller. Then the window's bar color is set, scrimmed through BlackScrimmed when light
 * content is asked for but the controller does not report light icons.
 */
package app.ui.intent

import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import com.google.accompanist.systemuicontroller.BlackScrimmed

class StatusBarColorEffect(
    private val controller: AndroidSystemUiController,
    private val lightContent: Boolean,
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        val color = Color.Transparent
        val transformColorForLightContent: (Any?) -> Any? = BlackScrimmed

        val insetsController: WindowInsetsControllerCompat? = controller.windowInsetsController
        if (insetsController != null) {
            // This is set before the color so that the check below reads the appearance just
            // requested.
            insetsController.mImpl.setAppearanceLightStatusBars(lightContent)
        }
        val window = controller.window
        // With lightContent set, the color goes through the transform unless an insets controller exists
        // and its isAppearanceLightStatusBars() holds. Otherwise the raw color is used.
        window?.setStatusBarColor(
            toArgb(
                if (lightContent && (insetsController == null || !insetsController.mImpl.isAppearanceLightStatusBars()))
                    (transformColorForLightContent.invoke(Color(color)) as Color).value
                else
                    color
            )
        )
        if (insetsController != null) {
            insetsController.mImpl.setAppearanceLightNavigationBars(lightContent)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Navigation bar contrast enforcement exists only from API 29 (Q), so older devices
            // skip it.
            window?.setNavigationBarContrastEnforced(true)
        }
        window?.setNavigationBarColor(
            toArgb(
                if (lightContent && (insetsController == null || !insetsController.mImpl.isAppearanceLightNavigationBars()))
                    (transformColorForLightContent.invoke(Color(color)) as Color).value
                else
                    color
            )
        )
        return EmptyDisposableResult()
    }
}
