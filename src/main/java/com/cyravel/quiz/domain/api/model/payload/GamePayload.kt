package com.cyravel.quiz.domain.api.model.payload

import app.quiz.main.GameCategory

/** Starts a game of a theme: size questions from offset, in category. */
data class GamePayload(
    val id: Int,
    val themeId: Int,
    val size: Int,
    val offset: Int,
    val category: GameCategory,
)
