// Stands in for shrunk androidx.navigation names: k NavBackStackEntry, C_2 NavHostController,
// g_2 NavArgumentBuilder, O NavType.
package a2

typealias k = androidx.navigation.NavBackStackEntry
typealias C_2 = androidx.navigation.NavHostController

// NavArgument.Builder: b nullable, c type, d default value present.
class NavArgumentBuilderState {
    var b = false
    var c: O? = null
    var d = false
}

class g_2 {
    val a = NavArgumentBuilderState()
}

class O(val name: String) {
    companion object {
        @JvmField
        val b = O("integer")

        @JvmField
        val h = O("string")

        @JvmField
        val j = O("boolean")
    }
}
