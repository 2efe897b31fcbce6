package app.ui.intent

import android.os.Build
import androidx.core.view.WindowInsetsControllerCompat
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import com.google.accompanist.systemuicontroller.BlackScrimmed

class StatusBarColorEffect(
    private val controller: AndroidSystemUiController,
    private val lightContent: Boolean,
) : (T.E_2) -> Any {
    override fun invoke(scope: T.E_2): Any {
        val color = m0.v_2.h
        val transformColorForLightContent: (Any?) -> Any? = BlackScrimmed

        val view: WindowInsetsControllerCompat? = controller.windowInsetsController
        if (view != null) {
            view.mImpl.setAppearanceLightStatusBars(lightContent)
        }
        val window = controller.window
        // With lightContent set, the color goes through the transform unless a view exists and its
        // isAppearanceLightStatusBars() holds. Otherwise the raw color is used.
        window?.setStatusBarColor(
            m0.K_2.D(
                if (lightContent && (view == null || !view.mImpl.isAppearanceLightStatusBars()))
                    (transformColorForLightContent.invoke(m0.v_2(color)) as m0.v_2).a
                else
                    color
            )
        )
        if (view != null) {
            view.mImpl.setAppearanceLightNavigationBars(lightContent)
        }
        // setNavigationBarContrastEnforced exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.setNavigationBarContrastEnforced(true)
        }
        window?.setNavigationBarColor(
            m0.K_2.D(
                if (lightContent && (view == null || !view.mImpl.isAppearanceLightNavigationBars()))
                    (transformColorForLightContent.invoke(m0.v_2(color)) as m0.v_2).a
                else
                    color
            )
        )
        return EmptyDisposableResult()
    }
}
