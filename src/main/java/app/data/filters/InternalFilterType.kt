/*
 * Pairs a filter's string key with its display title.
 */
package app.data.filters

data class InternalFilterType(val key: String, val title: String)
