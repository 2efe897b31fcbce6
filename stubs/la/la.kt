// Stands in for androidx.compose.ui.res (la.a_2.f0 is stringResource).
package la

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object a_2 {
    @JvmStatic
    fun f0(id: Int, composer: Composer): String = (composer.k(LocalContext) as Context).getString(id)
}
