package common

import labels.LabelResource

/**
 * Progress colours and game-level titles for the result screens.
 */
class ProgressStyle {
    companion object {
        private val levelTitles = intArrayOf(
            com.cyravel.quiz.R.string.level_easy,
            com.cyravel.quiz.R.string.level_medium,
            com.cyravel.quiz.R.string.level_hard,
        )

        // Below 40 percent red, below 70 orange, else green (ARGB).
        fun getProgressColor(percent: Int): Long = when {
            percent < 40 -> 0xFFE53935L
            percent < 70 -> 0xFFFB8C00L
            else -> 0xFF43A047L
        }

        fun mapLevel(level: Int) = LabelResource(levelTitles[level.coerceIn(0, levelTitles.size - 1)])
    }
}
