// Stands in for androidx.compose.ui.res: stringResource.
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int, composer: Composer): String = (composer.consume(LocalContext) as Context).getString(id)
