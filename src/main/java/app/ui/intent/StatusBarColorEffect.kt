package app.ui.intent

import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class StatusBarColorEffect(
    private val controller: i3.a_2,
    private val lightContent: Boolean,
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        val color = Color.Transparent
        val transformColorForLightContent: i3.b_2 = i3.c_2.b

        val view: U5.c_2? = controller.c
        if (view != null) {
            (view.c as db.b_2).D(lightContent)
        }
        val window = controller.b
        // With lightContent set, the color goes through the transform unless a view exists and its
        // y() holds. Otherwise the raw color is used.
        window?.setStatusBarColor(
            toArgb(
                if (lightContent && (view == null || !(view.c as db.b_2).y()))
                    (transformColorForLightContent.invoke(Color(color)) as Color).value
                else
                    color
            )
        )
        if (view != null) {
            (view.c as db.b_2).C(lightContent)
        }
        // setNavigationBarContrastEnforced exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.setNavigationBarContrastEnforced(true)
        }
        window?.setNavigationBarColor(
            toArgb(
                if (lightContent && (view == null || !(view.c as db.b_2).x()))
                    (transformColorForLightContent.invoke(Color(color)) as Color).value
                else
                    color
            )
        )
        return EmptyDisposableResult()
    }
}
