/*
 * Exception holding the set of themes found to share an id.
 */
package com.cyravel.quiz.domain.content.exceptions

import entities.CategoryEntity

data class DuplicateIdThemesException(
    override val message: String,
    val themes: Set<CategoryEntity>
) : ContentVerificationException()
