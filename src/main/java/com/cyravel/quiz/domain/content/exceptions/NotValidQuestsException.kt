package com.cyravel.quiz.domain.content.exceptions

data class NotValidQuestsException private constructor(
    override val message: String,
    val quests: Set<DatabaseQuest>
) : ContentVerificationException() {
    /**
     * Callers pass only the quests; the message text is fixed here.
     */
    constructor(quests: Set<DatabaseQuest>) : this("Find not valid quests", quests)
}
