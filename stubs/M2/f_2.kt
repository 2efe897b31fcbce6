// Stands in for LazyColumn (shrunk M2.f_2.a): content fills a LazyListScope whose items compose once.
package M2

import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic
    fun a(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = androidx.compose.foundation.lazy.LazyColumn(composer) { content(it) }
}
