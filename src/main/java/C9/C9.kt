/*
 * Wraps main-screen composables as function objects. ModeTabsRestart and MainScreenRestart each
 * store the arguments of one UiHelpers composable and call it again with them when invoked with a
 * composer.
 */
package C9

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.ads.fallback.AdFactory
import app.quiz.main.HomeViewModel
import app.quiz.main.TitleResource
import app.ui.actions.NavigateAction
import app.ui.intent.UrlIntentLauncher
import app.ui.screens.DisposableEffectLambda
import app.ui.util.UiHelpers

/** AdHost's lifecycle effect: DisposableEffectLambda kind 1 destroys the ad with its screen's lifecycle. */
class AdLifecycleEffect(owner: LifecycleOwner, kind: Int, factory: AdFactory) : (Any?) -> Any? by DisposableEffectLambda(owner, 1, factory)

// Restart lambdas of ModeTabs and MainScreen.
class ModeTabsRestart(
    private val modes: List<TitleResource>,
    private val selectedMode: TitleResource,
    private val onTabChanged: (Any?) -> Any?,
    private val changed: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Passes changed with its lowest bit set, so a stored 4 reaches ModeTabs as 5 and a stored 5
     * stays 5. The force argument is not read.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.ModeTabs(modes, selectedMode, onTabChanged, composer as Composer, changed or 1)
}

/**
 * Keeps the MainScreen arguments; the nullable view model, actions and launcher are passed on as
 * they are, null included.
 */
class MainScreenRestart(
    private val viewModel: HomeViewModel?,
    private val snackbarHostState: SnackbarHostState,
    private val divViewState: NavigateAction?,
    private val divView: NavigateAction?,
    private val urlLauncher: UrlIntentLauncher?,
    private val changed: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer cast throws ClassCastException for anything but a Composer; changed gets its
     * lowest bit set as in ModeTabsRestart.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.MainScreen(viewModel, snackbarHostState, divViewState, divView, urlLauncher, composer as Composer, changed or 1)
}
