// Stands in for androidx.lifecycle's ViewModel (X_2), ViewModelStore (c0_2) and ViewModelProvider.Factory (Z_2).
package androidx.lifecycle

abstract class X_2 {
    private var cleared = false

    protected open fun onCleared() {}

    fun clear() {
        if (!cleared) {
            cleared = true
            onCleared()
        }
    }
}

open class c0_2 {
    private val map = LinkedHashMap<String, X_2>()

    fun get(key: String): X_2? = map[key]

    fun put(key: String, viewModel: X_2) {
        map.put(key, viewModel)?.clear()
    }

    fun clear() {
        map.values.forEach { it.clear() }
        map.clear()
    }
}

interface Z_2 {
    fun create(modelClass: Class<*>): X_2
}
