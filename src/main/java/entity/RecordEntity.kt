package entity

/** A row of the user database's record table. */
data class RecordEntity(val id: Int, val themeId: Int, val modeId: Int, val value: Int)
