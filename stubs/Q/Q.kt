// Stands in for androidx.compose.material3 (o3_2.b is Text, F2_2 is SnackbarHostState).
package Q

import androidx.compose.runtime.Composer

object o3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.text(text)
    }
}

class F2_2 {
    // Messages shown, newest last; showing returns at once (no one dismisses here).
    val shown = mutableListOf<String>()

    fun showSnackbar(message: String) {
        shown.add(message)
    }
}

// TabRow: composes its tabs once.
object j3_2 {
    @JvmStatic
    fun a(
        selectedTabIndex: Int, modifier: Any?, containerColor: Long, contentColor: Long, indicator: Any?,
        divider: Any?, tabs: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        tabs(composer, 0)
    }
}

// A two-position sheet/scroll state: b() moves it open with animation, c() snaps it back.
class v2_2 {
    var a = false
        private set

    suspend fun b() {
        a = true
    }

    suspend fun c() {
        a = false
    }
}
