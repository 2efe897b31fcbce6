/*
 * Pairs an entry's numeric id with its title; equality compares both.
 */
package app.data.entries

data class EntryItem(val id: Long, val title: String)
