/*
 * Pairs a quest section's numeric id with its title; equality compares both.
 */
package L8

data class QuestSection(val id: Long, val title: String)
