/*
 * A disposable effect result for effects that need no cleanup.
 */
package app.ui.intent

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposableResult : DisposableEffectResult {
    override fun dispose() = Unit
}
