/*
 * Carries a finished game's mode, correct and total counts, and its answers.
 */
package com.cyravel.quiz.domain.api.model.payload

enum class QuizMode { ARCADE, TRAIN, CHAOS, MARATHON, NONE }

data class GameEndPayload(
    val mode: QuizMode,
    val correctCount: Int,
    val totalCount: Int,
    val answers: List<Any>,
)
