/*
 * Turns quiz data into display values: progress models become list items, a finished game's
 * payload becomes a result model, and a result screen state gets its share fields. Every
 * constructor keeps only the application context, which each method uses just to resolve strings.
 * The methods therefore hold no other state and can be called in any order. Percentages become
 * colors through ProgressStyle, and text through the same formatted resources across the methods.
 */
package app.quiz.mapper

import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.R
import com.cyravel.quiz.domain.api.model.payload.GameEndPayload
import com.cyravel.quiz.domain.api.model.payload.QuizMode
import common.ProgressStyle
import game.GameProgress
import items.ProgressBarItem
import items.ProgressCounterItem
import labels.ProgressLabelMapper
import result.GameResultModel
import share.TelegramState
import state.ResultUiState
import state.ShareType
import stats.QuestionProgress
import stats.ThemeProgress
import kotlin.math.roundToInt

class UiStateMapper {
    /**
     * Set by every constructor and never reassigned; its only use here is getString lookups.
     */
    val context: QuizApplication

    // The extra dependencies are accepted but not used.
    constructor(context: QuizApplication, progressStyle: ProgressStyle) {
        this.context = context
    }

    constructor(
        context: QuizApplication,
        labelMapper: ProgressLabelMapper,
        progressStyle: ProgressStyle,
        levelStyle: ProgressStyle,
    ) {
        this.context = context
    }

    constructor(context: QuizApplication, type: Int) {
        this.context = context
    }

    /**
     * Maps each element by its runtime class, keeping order and size. An empty list gives an empty
     * list. The first element of any other class throws IllegalArgumentException, so no partial
     * list is returned.
     */
    fun toProgressItems(models: List<*>): ArrayList<Any> {
        return models.mapTo(ArrayList<Any>(models.size)) { progress ->
            when (progress) {
                is ThemeProgress -> {
                    // Theme rows take their title from the mode's label and show the percent
                    // through the same format resource as the other rows.
                    val stringResource = ProgressLabelMapper.mapMode(progress.mode)

                    ProgressCounterItem(
                        progress = progress.percent,
                        progressColor = ProgressStyle.getProgressColor(progress.percent),
                        title = context.getString(stringResource.titleRes),
                        count = context.getString(
                            R.string.result_date_prefix,
                            progress.percent,
                        ),
                    )
                }

                is QuestionProgress -> {
                    // Question rows keep their own title and show the mode label on the right
                    // instead.
                    val label = ProgressLabelMapper.mapMode(progress.mode)

                    ProgressBarItem(
                        id = progress.id,
                        title = progress.title,
                        rightLabel = context.getString(label.titleRes),
                        progress = progress.percent,
                        leftLabel = context.getString(
                            R.string.result_date_prefix,
                            progress.percent,
                        ),
                        progressColor = ProgressStyle.getProgressColor(progress.percent),
                    )
                }

                is GameProgress -> {
                    // Game rows are titled by level, and their right label formats correct over
                    // total, such as 7 and 10.
                    val levelLabel = ProgressStyle.mapLevel(progress.level)

                    ProgressBarItem(
                        id = progress.id,
                        title = context.getString(levelLabel.titleRes),
                        rightLabel = context.getString(
                            R.string.result_score_prefix,
                            progress.correctCount,
                            progress.totalCount,
                        ),
                        progress = progress.percent,
                        leftLabel = context.getString(
                            R.string.result_date_prefix,
                            progress.percent,
                        ),
                        progressColor = ProgressStyle.getProgressColor(progress.percent),
                    )
                }

                else -> throw IllegalArgumentException("Progress model no founded type")
            }
        }
    }

    fun createResultModel(
        payload: GameEndPayload,
        themeTitle: String,
        hasNext: Boolean,
    ): GameResultModel {
        // Quiz name by game mode; arcade and train use the theme title.
        val quizName = when (payload.mode) {
            QuizMode.ARCADE, QuizMode.TRAIN -> themeTitle

            QuizMode.CHAOS ->
                context.getString(R.string.result_quiz_name_chaos)

            QuizMode.MARATHON ->
                context.getString(R.string.result_quiz_name_marathon)

            QuizMode.NONE -> ""
        }
        // A zero total short-circuits to 0.0, so there is no division by zero; zero correct also
        // lands here. Example: 7 of 9 gives 77.77…, rounded to 78, and that rounded value drives
        // both the progress and its color.
        val ratio = if (payload.correctCount == 0 || payload.totalCount == 0) {
            0.0
        } else {
            payload.correctCount.toDouble() / payload.totalCount.toDouble() * 100
        }
        val progress = ratio.roundToInt()

        // correctAnswers only tells whether the payload holds any answers, not whether they were
        // right.
        return GameResultModel(
            payload = payload,
            quizName = quizName,
            progress = progress,
            scores = context.getString(
                R.string.result_score_prefix,
                payload.correctCount,
                payload.totalCount,
            ),
            progressColor = ProgressStyle.getProgressColor(progress),
            correctAnswers = payload.answers.isNotEmpty(),
            hasNext = hasNext,
        )
    }

    /**
     * Uses the Telegram data when both shareState and its telegram field are non-null; otherwise
     * it falls back to the rate strings with ShareType.RATE. Either way only url, channelName,
     * shareTitle and shareTypeText change, and copy keeps all other fields.
     */
    fun applyShareState(
        currentState: ResultUiState,
        shareState: TelegramState?,
    ): ResultUiState {
        return shareState?.telegram?.let { telegram ->
            currentState.copy(
                url = telegram.url,
                channelName = telegram.channelName,
                shareTitle = telegram.shareTitle,
                shareTypeText = ShareType.TELEGRAM,
            )
        } ?: run {
            val url = context.getString(R.string.result_rate_url)
            val channelName = context.getString(R.string.result_rate_channel)
            val shareTitle = context.getString(R.string.result_rate_share)
            currentState.copy(
                url = url,
                channelName = channelName,
                shareTitle = shareTitle,
                shareTypeText = ShareType.RATE,
            )
        }
    }
}
