package model

/** A settings row; a switch when checked is not null. */
data class ItemModel(val id: Int, val title: String, val checked: Boolean?)

/** A settings group that can be selected (the pro offer). */
data class GroupModel(val id: Int, val title: String)
