/*
 * Exception carrying the themes that failed validation.
 */
package com.cyravel.quiz.domain.content.exceptions

import entities.CategoryEntity

data class NotValidThemesException private constructor(
    override val message: String,
    val themes: Set<CategoryEntity>
) : ContentVerificationException() {
    /**
     * Public constructor that always uses a fixed message.
     */
    constructor(themes: Set<CategoryEntity>) : this("Find not valid themes", themes)
}
