// Stands in for androidx.navigation's argument building: NavArgumentBuilder, NavArgument.Builder and NavType.
package androidx.navigation

class NavArgument {
    class Builder {
        var isNullable = false
        var type: NavType? = null
        var defaultValuePresent = false
    }
}

class NavArgumentBuilder {
    val builder = NavArgument.Builder()
}

class NavType(val name: String) {
    companion object {
        @JvmField
        val IntType = NavType("integer")

        @JvmField
        val StringType = NavType("string")

        @JvmField
        val BoolType = NavType("boolean")
    }
}
