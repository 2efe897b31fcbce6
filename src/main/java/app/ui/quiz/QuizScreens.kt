/*
 * Runs a game screen and draws theme cards. QuestionCountOption turns the route's argument into a
 * game payload, starts the game for it, and shows the current question with one button per answer
 * option. Once as many answers as the game's total have been given, it finishes the game and opens
 * the end route with the score. routeArgument reads the argument from the activity's current
 * back-stack entry, so it works only where the store owner is MainActivity.
 */
package app.ui.quiz

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.content.ContentItem
import app.game.loader.GameAction
import app.game.loader.GameState
import app.game.loader.GameViewModel
import app.quiz.main.GameCategory
import app.ui.actions.NavigateAction
import app.ui.common.defaultViewModel
import app.ui.common.launchedEffect
import app.ui.intent.MethodReferenceAction
import app.ui.model.BackAction
import com.cyravel.quiz.R
import com.cyravel.quiz.domain.api.model.payload.GameEndPayload
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import com.cyravel.quiz.domain.api.model.payload.QuizMode
import com.cyravel.quiz.domain.api.payload.SectionPayload
import com.cyravel.quiz.ui.main.MainActivity

object QuizScreens {
    @JvmStatic
    fun QuestionCountOption(
        viewModel: Any?,
        snackbarHostState: SnackbarHostState,
        onNavigate: MethodReferenceAction,
        onNavigateBack: BackAction,
        onNavigateUp: NavigateAction,
        composer: Composer,
        changed: Int,
    ) {
        val game = viewModel as GameViewModel? ?: defaultViewModel(GameViewModel::class.java, composer) as GameViewModel
        // Any argument other than a section payload must be a game payload, or the cast throws.
        val payload = when (val argument = routeArgument(composer)) {
            // Arcade opens a theme's section: all of its questions.
            is SectionPayload -> GamePayload(argument.id, argument.id, Int.MAX_VALUE, 0, GameCategory.ARCADE)
            else -> argument as GamePayload
        }
        // Keyed on the payload, so the game starts once per opened route and not on each
        // recomposition.
        launchedEffect(composer, payload) { game.onAction(GameAction.Start(payload)) }
        val state = collectAsState(game.screenState, composer).value as GameState
        // Runs again for each new question and selects answer mode 0 for it.
        launchedEffect(composer, state.quest) { if (state.quest != null) game.onAction(GameAction.SelectAnswerMode(0)) }
        state.quest?.quest?.let { Text(it, composer) }
        state.answerMode?.options?.forEach { option ->
            Button({
                game.onAction(GameAction.Answer(option))
                // Reads the view model's current state rather than the snapshot captured when
                // these buttons were composed.
                val answers = game.screenState.value.answers
                // For example, with a total of 10 the tenth answer ends the game, and if 7 answers
                // are true the end payload carries 7 and 10; QuizMode.valueOf needs a constant
                // with the category's name, such as ARCADE, or it throws.
                if (answers.size == state.total) {
                    game.onAction(GameAction.Finish)
                    onNavigateUp(GameEndPayload(QuizMode.valueOf(payload.category.name), answers.count { it }, state.total, answers))
                }
            }, composer) { Text(option, it) }
        }
        val context = composer.consume(LocalContext) as Context
        if (state.isError) Text(context.getString(R.string.error_message), composer)
        Button(onNavigateBack, composer) { Text(context.getString(R.string.game_back), it) }
    }

    @JvmStatic
    fun ContentItemCard(item: ContentItem, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }

    /** The payload the shown route was opened with (NavHost composes only the top entry). */
    internal fun routeArgument(composer: Composer): Any? =
        (LocalViewModelStoreOwner.getCurrent(composer) as MainActivity).navController.currentBackStackEntry.argument
}
