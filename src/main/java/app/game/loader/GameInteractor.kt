package app.game.loader

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.QuestDao
import app.dispatchers.DispatchersProvider
import app.model.Quest
import app.model.QuestType
import app.support.ServiceHolder
import app.quiz.main.GameCategory
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import config.AppConfig
import mode.GameMode

internal class GameSession(val id: Int, val payload: GamePayload, var quest: Quest, val questIds: List<Int>) {
    // The payload's size questions from its offset, as far as the theme holds them.
    val total get() = minOf(payload.size, questIds.size - payload.offset)
    var index = 0
}

/** Answer choices for a quest: mode 0 picks from the shuffled answers, any other mode types the answer. */
internal data class AnswerMode(val id: Int, val type: QuestType?, val options: List<String>)

/** Starts games on the content database and keeps train progress and stats in preferences. */
internal class GameInteractor(
    val dispatchersProvider: DispatchersProvider,
    private val questDao: QuestDao,
    private val preferences: SharedPreferences,
    private val themeHolder: ServiceHolder,
) {
    private val sessions = HashMap<Int, GameSession>()
    private var current: GameSession? = null

    suspend fun startGame(payload: GamePayload?): GameSession {
        requireNotNull(payload) { "No game payload" }
        val ids = questDao.getQuestIdsByCategory(payload.themeId, false)
        // The quest at the payload's offset opens the game.
        val quest = questDao.getQuest(ids[payload.offset]) as Quest
        val session = GameSession(sessions.size + 1, payload, quest, ids)
        sessions[session.id] = session
        current = session
        return session
    }

    /** Makes the session's quest at [index] (counted from the payload's offset) its current one. */
    suspend fun nextQuest(sessionId: Int, index: Int): Quest {
        val session = sessions.getValue(sessionId)
        session.quest = questDao.getQuest(session.questIds[session.payload.offset + index]) as Quest
        session.index = index
        return session.quest
    }

    suspend fun getThemeTitle(): String = themeHolder.getCategory(checkNotNull(current) { "No game started" }.payload.themeId).name

    fun getAnswerModeResult(sessionId: Int, answerModeId: Int, type: QuestType?): AnswerMode {
        val quest = sessions.getValue(sessionId).quest
        val options = if (answerModeId == 0) {
            listOfNotNull(quest.trueAnswer, quest.answer2, quest.answer3, quest.answer4).shuffled()
        } else {
            emptyList()
        }
        return AnswerMode(answerModeId, type, options)
    }

    fun getMode(): GameMode =
        if (current?.payload?.category == GameCategory.TRAIN) GameMode.TRAIN else GameMode.ARCADE

    fun saveTrainProgress() {
        val session = checkNotNull(current) { "No game started" }
        preferences.edit { putInt("TRAIN_PROGRESS_${session.payload.themeId}", session.payload.offset + session.index + 1) }
    }

    fun updateStats() {
        checkNotNull(current) { "No game started" }
        preferences.edit { putInt("STATS_GAMES", preferences.getInt("STATS_GAMES", 0) + 1) }
    }
}

/** The banners a game shows: the pro offer and the ad unit of the game banner. */
internal class GameBanners(private val context: Context) {
    fun getBanner(): String = context.getString(com.cyravel.quiz.R.string.game_pro_banner)

    fun getGameBanner(): String? = AppConfig.adUnitId
}
