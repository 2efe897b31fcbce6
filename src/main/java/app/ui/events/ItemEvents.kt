/*
 * Two wrappers around one untyped item, equal when their items are equal.
 */
package app.ui.events

data class ItemEvent(val item: Any?)

data class ItemAction(val item: Any?)
