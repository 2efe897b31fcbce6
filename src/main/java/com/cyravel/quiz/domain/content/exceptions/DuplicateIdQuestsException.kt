package com.cyravel.quiz.domain.content.exceptions

/**
 * Carries the offending quests; the caller supplies the message text.
 */
data class DuplicateIdQuestsException(
    override val message: String,
    val quests: Set<DatabaseQuest>
) : ContentVerificationException()
