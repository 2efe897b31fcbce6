// Stands in for Compose ui-text ResolvedTextDirection.
package Y0

enum class h_2 { Ltr, Rtl }
