/*
 * Three progress states for a quest, from not started to completed.
 */
package quest

enum class QuestProgressState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
}
