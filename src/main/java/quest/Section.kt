/*
 * Holds a section's id, its quest ids, point and count values, and its progress state.
 */
package quest

data class Section(
    val id: Int,
    val questIds: List<String>,
    val point: Int,
    val count: Int,
    val progressState: QuestProgressState,
)
