// Stands in for Compose pointerInput: no pointer events arrive here, so the modifier stays as it is.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

fun pointerInput(modifier: Modifier, key: Any?, block: Function2<Any?, Any?, Any?>): Modifier = modifier
