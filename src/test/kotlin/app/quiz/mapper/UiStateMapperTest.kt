/*
 * Checks UiStateMapper's conversions. It turns progress models into list items, a game end payload
 * into a result model, and a share state onto the result UI state. The mapper is built once with
 * the application and an extra 0, and its tests share no other state.
 */
package app.quiz.mapper

import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.domain.api.model.payload.GameEndPayload
import com.cyravel.quiz.domain.api.model.payload.QuizMode
import game.GameProgress
import items.ProgressBarItem
import items.ProgressCounterItem
import mode.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.TelegramShare
import share.TelegramState
import state.ResultUiState
import state.ShareType
import stats.QuestionProgress
import stats.ThemeProgress

@RunWith(RobolectricTestRunner::class)
class UiStateMapperTest {
    private val mapper = UiStateMapper(RuntimeEnvironment.getApplication() as QuizApplication, 0)

    @Test
    fun progressItemsKeepOrderAndRejectUnknownTypes() {
        val items = mapper.toProgressItems(
            listOf(ThemeProgress(GameMode.TRAIN, 80), QuestionProgress(3, "Q", GameMode.ARCADE, 30), GameProgress(4, 1, 7, 9, 78)),
        )
        assertEquals(ProgressCounterItem(80, 0xFF43A047L, "Training", "80%"), items[0])
        assertEquals(ProgressBarItem(3, "Q", "Arcade", 30, "30%", 0xFFE53935L), items[1])
        // GameProgress with 7 of 9 and 78 becomes the score "7/9" and the percent text "78%".
        assertEquals(ProgressBarItem(4, "Medium", "7/9", 78, "78%", 0xFF43A047L), items[2])
        // Any element of another type raises IllegalArgumentException.
        val error = runCatching { mapper.toProgressItems(listOf("other")) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun resultModelRoundsTheRatioAndNamesTheQuizByMode() {
        val result = mapper.createResultModel(GameEndPayload(QuizMode.TRAIN, 7, 9, listOf(1)), "Theme", true)
        assertEquals("Theme", result.quizName)
        // 7 of 9 is 77.8, which rounds to 78 instead of being cut to 77.
        assertEquals(78, result.progress)
        assertEquals("7/9", result.scores)
        assertTrue(result.correctAnswers && result.hasNext)
        // 0 of 0 gives progress 0, with no division error. CHAOS mode names the quiz "Chaos"
        // whatever name is passed.
        val chaos = mapper.createResultModel(GameEndPayload(QuizMode.CHAOS, 0, 0, emptyList()), "Theme", false)
        assertEquals("Chaos", chaos.quizName)
        assertEquals(0, chaos.progress)
    }

    @Test
    fun shareStateFallsBackToRating() {
        val telegram = mapper.applyShareState(ResultUiState(), TelegramState(TelegramShare("u", "c", "s")))
        assertEquals(ResultUiState("u", "c", "s", ShareType.TELEGRAM), telegram)
        // A null share falls back to the RATE type with the "Rate the app" channel name.
        val rate = mapper.applyShareState(ResultUiState(), TelegramState(null))
        assertEquals(ShareType.RATE, rate.shareTypeText)
        assertEquals("Rate the app", rate.channelName)
    }
}
