// Stand-in for DivKit's DivFontWeight.
package com.yandex.div2

enum class DivFontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD,
}
