// Stands in for androidx.compose.ui.graphics.painter.Painter.
package r0

abstract class c_2
