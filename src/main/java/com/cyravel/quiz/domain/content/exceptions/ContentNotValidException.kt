package com.cyravel.quiz.domain.content.exceptions

/**
 * Content is not valid
 */
data class ContentNotValidException(
    override val message: String,
    override val cause: Throwable?
) : IllegalStateException()
