// Stands in for a shrunk runnable posted to a handler.
package r4

class d_2(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
