// Stands in for androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

open class RowScope
