// Stands in for shrunk androidx.navigation.compose / animation names.
package t

typealias h_2 = androidx.compose.animation.AnimatedContentScope
