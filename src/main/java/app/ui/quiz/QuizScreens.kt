package app.ui.quiz

import Q.F2_2
import T.o_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.content.ContentItem
import app.ui.actions.NavigateAction
import app.ui.common.ActionScreen
import app.ui.intent.MethodReferenceAction
import app.ui.model.BackAction

object QuizScreens {
    @JvmStatic
    fun QuestionCountOption(
        viewModel: Any?,
        snackbarHostState: F2_2,
        onNavigate: MethodReferenceAction,
        onNavigateBack: BackAction,
        onNavigateUp: NavigateAction,
        composer: o_2,
        changed: Int,
    ) {
        ActionScreen(
            composer, "QuestionCountOption",
            "onNavigate" to onNavigate,
            "onNavigateBack" to onNavigateBack,
            "onNavigateUp" to { onNavigateUp(null) },
        )
    }

    @JvmStatic
    fun ContentItemCard(item: ContentItem, onClick: (Any?) -> Any?, composer: o_2, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
