// Stands in for the short-named library class Wa.l; l(context) keeps the application context.
package Wa

import android.content.Context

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
            offsetProvider: L.l, isStartHandle: Boolean, direction: Y0.h_2, handlesCrossed: Boolean,
            lineHeight: Long, modifier: f0.l, composer: T.o_2, changed: Int,
        ) = Unit
    }
}
