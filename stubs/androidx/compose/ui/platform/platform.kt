// Stands in for androidx.compose.ui.platform composition locals.
package androidx.compose.ui.platform

import androidx.compose.runtime.CompositionLocal

val LocalContext = CompositionLocal<android.content.Context> { error("CompositionLocal LocalContext not present") }
val LocalLifecycleOwner = CompositionLocal<Any> { error("CompositionLocal LocalLifecycleOwner not present") }
