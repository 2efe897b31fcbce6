package app.ui.end

import T.o_2
import app.ui.actions.NavigateAction
import app.ui.callbacks.EndScreenAction
import app.ui.common.ActionScreen
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import com.cyravel.quiz.R

object EndScreens {
    @JvmStatic
    fun EndScreen(
        viewModel: Any?,
        onNavigate: NavigateAction,
        onEnd: EndScreenAction,
        onBack: MethodReferenceAction,
        urlLauncher: UrlIntentLauncher,
        composer: o_2,
        changed: Int,
    ) {
        val rateUrl = composer.k(androidx.compose.ui.platform.LocalContext).let {
            (it as android.content.Context).getString(R.string.result_rate_url)
        }
        ActionScreen(
            composer, "EndScreen",
            "onNavigate" to { onNavigate(null) },
            "onEnd" to onEnd,
            "onBack" to onBack,
            "urlLauncher" to { urlLauncher(rateUrl) },
        )
    }
}
