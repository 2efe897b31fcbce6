/*
 * Carries a section's numeric id and display name.
 */
package com.cyravel.quiz.domain.api.payload

data class SectionPayload(val id: Int, val name: String)
