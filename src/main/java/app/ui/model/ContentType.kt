/*
 * Content type of list rows; it has only one constant.
 */
package app.ui.model

enum class ContentType {
    CONTENT_ITEM,
}
