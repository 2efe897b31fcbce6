/*
 * Flattens a Quest into QuestText; the input must be a Quest or the cast throws, and a null text
 * or answer becomes an empty string.
 */
package mapping

import app.model.Quest

data class QuestText(val id: Int, val text: String, val answer: String, val level: Int)

object QuestTextMapper {
    fun map(quest: Any?): QuestText {
        val source = quest as Quest
        return QuestText(source.id, source.quest.orEmpty(), source.trueAnswer.orEmpty(), source.complexity)
    }
}
