/*
 * Exception holding the set of quests found to share an id.
 */
package com.cyravel.quiz.domain.content.exceptions

import app.entities.QuestEntity

data class DuplicateIdQuestsException(
    override val message: String,
    val quests: Set<QuestEntity>
) : ContentVerificationException()
