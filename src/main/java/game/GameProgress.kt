/*
 * Holds a game's id, level, correct and total counts, and its percent.
 */
package game

data class GameProgress(val id: Int, val level: Int, val correctCount: Int, val totalCount: Int, val percent: Int)
