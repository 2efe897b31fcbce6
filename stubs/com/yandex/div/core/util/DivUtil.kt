// Stands in for DivKit's check whether a div has sight actions (here, visibility actions).
package com.yandex.div.core.util

import com.yandex.div2.DivBase

val DivBase.hasSightActions get() = visibilityActions.isNotEmpty()
