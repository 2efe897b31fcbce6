package com.cyravel.quiz.domain.content.exceptions

/**
 * A check of the content database found rows it can't use.
 */
abstract class ContentVerificationException : IllegalStateException()
