/*
 * Draws the game's end screen: the result for the payload the route was opened with, an optional
 * channel share, and buttons to review answers, go back or return home. The result is requested
 * once per payload, and the screen redraws from the game view model's collected state.
 */
package app.ui.end

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.game.loader.GameAction
import app.game.loader.GameState
import app.game.loader.GameViewModel
import app.ui.actions.NavigateAction
import app.ui.callbacks.EndScreenAction
import app.ui.common.defaultViewModel
import app.ui.common.launchedEffect
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import app.ui.quiz.QuizScreens
import com.cyravel.quiz.R
import com.cyravel.quiz.domain.api.model.payload.GameEndPayload

object EndScreens {
    @JvmStatic
    fun EndScreen(
        viewModel: Any?,
        onNavigate: NavigateAction,
        onEnd: EndScreenAction,
        onBack: MethodReferenceAction,
        urlLauncher: UrlIntentLauncher,
        composer: Composer,
        changed: Int,
    ) {
        // A passed view model is used first; otherwise the store owner's GameViewModel is used.
        val game = viewModel as GameViewModel? ?: defaultViewModel(GameViewModel::class.java, composer) as GameViewModel
        // The cast fails if the route was opened with any other payload.
        val payload = QuizScreens.routeArgument(composer) as GameEndPayload
        // Keyed on the payload, so recomposition does not request the result again.
        launchedEffect(composer, payload) { game.onAction(GameAction.ShowResult(payload)) }
        val state = collectAsState(game.screenState, composer).value as GameState
        val context = composer.consume(LocalContext) as Context
        state.result?.let { result ->
            Text(result.quizName, composer)
            Text(result.scores, composer)
            Text(context.getString(R.string.result_date_prefix, result.progress), composer)
            if (result.correctAnswers) {
                // Passes the same payload on to the route of onNavigate.
                Button({ onNavigate(payload) }, composer) { Text(context.getString(R.string.result_answers), it) }
            }
        }
        // Shown only when a share is configured; its button opens the share's URL.
        state.share?.let { share ->
            Text(share.channelName, composer)
            Button({ urlLauncher(share.url) }, composer) { Text(share.shareTitle, it) }
        }
        Button(onBack, composer) { Text(context.getString(R.string.game_back), it) }
        Button(onEnd, composer) { Text(context.getString(R.string.home_title), it) }
    }
}
