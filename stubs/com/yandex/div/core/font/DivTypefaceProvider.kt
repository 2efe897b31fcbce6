// Stand-in for DivKit's DivTypefaceProvider.
package com.yandex.div.core.font

import android.graphics.Typeface

interface DivTypefaceProvider {
    fun getTypefaceFor(weight: Int): Typeface?
}
