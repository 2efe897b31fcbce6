// Stands in for Compose ui-text ResolvedTextDirection.
package androidx.compose.ui.text.style

enum class ResolvedTextDirection { Ltr, Rtl }
