// Stands in for Compose's ImmutableBool (androidx.compose.ui.text.platform, private to EmojiCompatStatus): a
// state of a fixed Boolean.
package androidx.compose.ui.text.platform

import androidx.compose.runtime.State

class ImmutableBool(override val value: Boolean) : State<Boolean>
