package com.cyravel.quiz.domain.content.exceptions

/**
 * Carries the offending themes; the caller supplies the message text.
 */
data class DuplicateIdThemesException(
    override val message: String,
    val themes: Set<DatabaseTheme>
) : ContentVerificationException()
