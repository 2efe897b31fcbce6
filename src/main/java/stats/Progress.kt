/*
 * Percent progress per game mode, for a theme and for a titled item by id.
 */
package stats

import mode.GameMode

data class ThemeProgress(val mode: GameMode, val percent: Int)

data class QuestionProgress(val id: Int, val title: String, val mode: GameMode, val percent: Int)
