/*
 * One row of the id-and-complexity queries: a quest id with its complexity.
 */
package app.entities

data class QuestIdWithComplexity(val id: Int, val complexity: Int)
