// Stand-in for DivKit's font weight, typeface provider and the font-request callbacks.
package app.fonts

enum class FontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD,
}
