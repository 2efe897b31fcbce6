// Stands in for Compose TextFieldValue: its annotated string and its selection (a packed TextRange).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

class TextFieldValue(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long)
