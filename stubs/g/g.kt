// Stands in for androidx.activity.contextaware.OnContextAvailableListener (a is onContextAvailable).
package g

interface a_2 {
    fun a(context: e.l)
}
