/*
 * Plain data items for progress screens: a counter, a labelled bar and a quest row.
 */
package items

data class ProgressCounterItem(val progress: Int, val progressColor: Long, val title: String, val count: String)

data class ProgressBarItem(
    val id: Int,
    val title: String,
    val rightLabel: String,
    val progress: Int,
    val leftLabel: String,
    val progressColor: Long,
)

/**
 * Each flag here is independent; nothing in this class ties isCorrect to isAnswered.
 */
data class QuestItem(
    val id: Int,
    val question: String,
    val answer: String,
    val query: String,
    val isAnswered: Boolean,
    val isCorrect: Boolean,
    val level: Int,
    val isAvailable: Boolean,
)
