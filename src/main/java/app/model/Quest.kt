/*
 * Defines the app's quest model and its two quest types. Unlike QuestEntity, all texts may be null
 * and type is an enum, SIMPLE or ENTER_CODE.
 */
package app.model

enum class QuestType {
    SIMPLE,
    ENTER_CODE,
}

data class Quest(
    val id: Int,
    val quest: String?,
    val trueAnswer: String?,
    val answer2: String?,
    val answer3: String?,
    val answer4: String?,
    val answer5: String?,
    val answer6: String?,
    val answer7: String?,
    val answer8: String?,
    val complexity: Int,
    val category: Int,
    val section: Int,
    val type: QuestType,
)
