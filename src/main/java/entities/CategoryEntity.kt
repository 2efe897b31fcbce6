package entities

/**
 * A row of the content database's category table.
 */
data class CategoryEntity(
    val id: Int,
    val ordinal: Int,
    val name: String,
    val info: String,
    val icon: String,
    val count: Int,
)
