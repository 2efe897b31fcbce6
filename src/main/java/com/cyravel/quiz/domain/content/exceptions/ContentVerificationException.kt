package com.cyravel.quiz.domain.content.exceptions

import app.entities.QuestEntity
import entities.CategoryEntity

/**
 * A check of the content database found rows it can't use.
 */
abstract class ContentVerificationException : IllegalStateException()

typealias DatabaseQuest = QuestEntity

typealias DatabaseTheme = CategoryEntity
