/*
 * A category with its row fields plus total and solved counts.
 */
package model

data class Category(
    val id: Int,
    val ordinal: Int,
    val name: String,
    val info: String,
    val icon: String,
    val count: Int,
    val total: Int,
    val solved: Int,
)
