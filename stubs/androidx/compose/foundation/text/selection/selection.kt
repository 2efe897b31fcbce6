// Stands in for Compose foundation text-field selection: TextFieldSelectionManager, OffsetProvider, and
// the anonymous parts of a selection handle: its drag observer, offset provider and pointer-input block.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldSelectionManager(@JvmField var value: TextFieldValue) {
    @JvmField
    var state: LegacyTextFieldState? = null

    /** A handle sits under its selection end's char, in window coordinates. */
    fun getHandlePosition(isStartHandle: Boolean): Long {
        val state = state ?: return 0L
        val bounds = state.layoutCoordinates ?: return 0L
        val offset = if (isStartHandle) TextRange.start(value.selection) else TextRange.end(value.selection)
        return Offset(bounds.left + offset * state.charWidth, bounds.top + state.lineHeight)
    }
}

// handleDragObserver(isStartHandle)
class HandleDragObserver(@JvmField val manager: TextFieldSelectionManager, @JvmField val isStartHandle: Boolean) : TextDragObserver

interface OffsetProvider

// The handle's offsetProvider: getHandlePosition(isStartHandle).
class HandleOffsetProvider(@JvmField val manager: TextFieldSelectionManager, @JvmField val isStartHandle: Boolean) : OffsetProvider

/** pointerInput block for a handle drag; no pointer events arrive here. */
class HandlePointerInput(@JvmField val observer: TextDragObserver, continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
