// Stands in for androidx.compose.ui.graphics.painter.Painter.
package androidx.compose.ui.graphics.painter

abstract class Painter
