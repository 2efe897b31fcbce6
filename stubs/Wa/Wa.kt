// Stands in for the short-named library class Wa.l; l(context) keeps the application context.
package Wa

import android.content.Context
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection

class l {
    companion object {
        @Volatile
        var context: Context? = null

        @JvmStatic
        fun l(context: Context) {
            this.context = context.applicationContext
        }

        // SelectionHandle: nothing is drawn here.
        @JvmStatic
        fun f(
            offsetProvider: OffsetProvider, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
            lineHeight: Long, modifier: Modifier, composer: Composer, changed: Int,
        ) = Unit
    }
}
