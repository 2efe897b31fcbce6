/*
 * Exception carrying the quests that failed validation.
 */
package com.cyravel.quiz.domain.content.exceptions

import app.entities.QuestEntity

data class NotValidQuestsException private constructor(
    override val message: String,
    val quests: Set<QuestEntity>
) : ContentVerificationException() {
    /**
     * Public constructor that always uses a fixed message.
     */
    constructor(quests: Set<QuestEntity>) : this("Find not valid quests", quests)
}
