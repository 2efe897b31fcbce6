/*
 * Plays a full quiz round through the real main activity under Robolectric, then checks the end
 * screen, the navigation and the stored progress. The component is set up before the activity is
 * built: remote flags turn ads and sharing off, one theme with id 1 is added and three quests are
 * inserted. So every round in these tests is exactly three questions long. play taps a mode and
 * then the theme, reads each screen as one question followed by its three options, and returns the
 * end screen texts. The third test skips the UI and sends actions straight to GameViewModel.
 */
package app.game

import app.game.loader.GameAction
import app.game.loader.GameViewModel
import app.quiz.main.GameCategory
import app.quiz.main.HomeViewModelTest
import base.*
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class PlayThemeTest {
    /**
     * Seeding runs inside apply, and field initialisers run in declaration order, so the data is
     * in place before the activity field below creates the screens.
     */
    private val component = appComponent().apply {
        remoteConfig("feature_ad" to false, "feature_telegram" to false, "telegram_config" to "")
        addTheme(1, "Capitals")
        // Quest N gets the question "qN" and the options aN, bN and cN, so the helper can tell
        // which option belongs to which question.
        for (id in 1..3) {
            contentDb().execSQL(
                "INSERT INTO quest VALUES (?, ?, ?, ?, ?, NULL, NULL, NULL, NULL, NULL, 1, 1, 0, 'simple')",
                arrayOf<Any>(id, "q$id", "a$id", "b$id", "c$id"),
            )
        }
    }
    private val prefs = (component.preferenceStore.get() as PreferenceStore).preferences
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val composer = activity.composer!!
    private fun route() = activity.navController.currentBackStackEntry.route

    // Taps the theme under the mode, answers two quests right and the last wrong; returns the end screen.
    private fun play(mode: String): List<String> {
        await({ composer.texts }) { "Capitals" in it }
        composer.click(mode)
        await({ composer.texts }) { "Capitals" in it }
        composer.click("Capitals")
        for (answered in 0..2) {
            val texts = await({ composer.texts }) { it.size > 2 }
            // The order of questions is not assumed, so the id is read back from the question text
            // instead of being taken from the loop counter.
            val id = texts[0].removePrefix("q")
            assertEquals(setOf("a$id", "b$id", "c$id"), texts.subList(1, 4).toSet())
            // The first two answers use option a and the last uses option b, which gives the 2/3
            // score on the end screen.
            composer.click(if (answered < 2) "a$id" else "b$id")
        }
        assertEquals("end", route())
        return await({ composer.texts }) { it.size > 4 }
    }

    @Test
    fun trainingPlaysThemeToEndScreenAndStoresProgress() {
        // With telegram_config empty, the end screen shows the rating rows. Two right out of three
        // is 66.7, shown as 67%.
        assertEquals(listOf("Capitals", "2/3", "67%", "Answers", "Rate the app", "Rate", "Back", "Themes"), play("Training"))
        // await polls until the progress key has been written. After three answered quests it
        // holds 3.
        assertEquals(3, await({ prefs.getInt("TRAIN_PROGRESS_1", 0) }) { it > 0 })
        composer.click("Answers")
        // Opening the answers keeps the earlier entries, so the back stack reads main, questions,
        // end, end.
        assertEquals(listOf("main", "questions", "end", "end"), activity.navController.backStack.map { it.route })
        composer.click("Themes")
        assertEquals("main", route())
    }

    @Test
    fun arcadePlaysTheSameThemeAndSharesToTelegramWhenConfigured() {
        // Setting the share config after setup is still enough for the end screen to show the
        // popup title "t" and button "b" in place of the rating rows.
        remoteConfig("telegram_config" to HomeViewModelTest.TELEGRAM)
        assertEquals(listOf("Capitals", "2/3", "67%", "Answers", "t", "b"), play("Arcade").take(6))
        composer.click("b")
        assertEquals("https://t.me/quiz", shadowOf(activity).nextStartedActivity.dataString)
        composer.click("Back")
        assertEquals("questions", route())
        composer.click("Back")
        // Backing out of an Arcade round reaches main without writing any training progress for
        // theme 1.
        assertEquals("main" to false, route() to prefs.contains("TRAIN_PROGRESS_1"))
    }

    @Test
    fun sizeQuestionsFromOffset() {
        val game = component.viewModel<GameViewModel>()
        // With these payload values the round is one question long: one answer and Finish leave
        // total at 1, and the stored progress is 2.
        game.onAction(GameAction.Start(GamePayload(1, 1, 1, 1, GameCategory.TRAIN)))
        val quest = await(game.screenState) { it.quest != null }.quest!!
        game.onAction(GameAction.Answer(quest.trueAnswer!!))
        game.onAction(GameAction.Finish)
        assertEquals(2, await({ prefs.getInt("TRAIN_PROGRESS_1", 0) }) { it > 0 })
        assertEquals(listOf(true) to 1, game.screenState.value.let { it.answers to it.total })
    }
}
