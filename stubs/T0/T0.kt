// Stands in for Compose TextFieldValue: a the text, b the selection (a packed TextRange).
package T0

class y_2(@JvmField val a: N0.AnnotatedString, @JvmField val b: Long)
