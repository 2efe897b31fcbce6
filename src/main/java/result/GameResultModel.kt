/*
 * Carries a finished game's payload, quiz name, progress, score text, progress color and next-quiz
 * flag.
 */
package result

import com.cyravel.quiz.domain.api.model.payload.GameEndPayload

data class GameResultModel(
    val payload: GameEndPayload,
    val quizName: String,
    val progress: Int,
    val scores: String,
    val progressColor: Long,
    val correctAnswers: Boolean,
    val hasNext: Boolean,
)
