/*
 * Routes tag-and-message logging through a strategy: one implementation forwards each call to
 * AppLogger, and the other drops every message.
 */
package strategies

import logging.AppLogger

interface LoggerStrategy {
    fun log(tag: String, message: String)
}

class LogcatLoggerStrategy(private val logger: AppLogger) : LoggerStrategy {
    override fun log(tag: String, message: String) = logger.log(tag, message)
}

class NoOpLoggerStrategy(val kind: Int) : LoggerStrategy {
    override fun log(tag: String, message: String) = Unit
}
