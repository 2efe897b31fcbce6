package com.cyravel.quiz.domain.content.exceptions

data class NotValidThemesException private constructor(
    override val message: String,
    val themes: Set<DatabaseTheme>
) : ContentVerificationException() {
    /**
     * Callers pass only the themes; the message text is fixed here.
     */
    constructor(themes: Set<DatabaseTheme>) : this("Find not valid themes", themes)
}
