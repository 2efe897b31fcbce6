// Stands in for CreationExtras.Empty.
package W1

object a_2 {
    @JvmField
    val c: Any = "CreationExtras.Empty"
}
