// Stands in for Compose foundation text: TextDragObserver and the text field's LegacyTextFieldState.
package androidx.compose.foundation.text

import androidx.compose.ui.geometry.Rect

interface TextDragObserver

/**
 * The field's laid-out text: layoutCoordinates are here only its visible bounds in the window, each
 * char charWidth wide on one line.
 */
class LegacyTextFieldState(@JvmField val layoutCoordinates: Rect?, @JvmField val charWidth: Float, @JvmField val lineHeight: Float)
