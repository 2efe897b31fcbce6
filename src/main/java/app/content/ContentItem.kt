/*
 * Pairs a content entry's numeric id with its title; equality compares both.
 */
package app.content

data class ContentItem(
    val id: Long,
    val title: String,
)
