// Stands in for shrunk androidx.compose.foundation.lazy names.
package B

typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
