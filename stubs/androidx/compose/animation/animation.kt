// Stands in for androidx.compose.animation: the receiver of a composable route.
package androidx.compose.animation

class AnimatedContentScope
