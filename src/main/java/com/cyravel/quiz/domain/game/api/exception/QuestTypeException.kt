/*
 * An Exception subclass that only carries the message it is built with.
 */
package com.cyravel.quiz.domain.game.api.exception

class QuestTypeException(message: String) : Exception(message)
