/*
 * Returns the query format string held by the given QuizConfig.
 */
package app.quiz.generate

import history.QuizConfig

internal fun loadQueryFormat(config: QuizConfig): String = config.queryFormat
