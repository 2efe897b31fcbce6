// Stands in for androidx.lifecycle's ViewModel, ViewModelStore and ViewModelProvider.Factory.
package androidx.lifecycle

abstract class ViewModel {
    private var cleared = false

    protected open fun onCleared() {}

    /**
     * Only calls onCleared; the library's clear also closes any Closeables attached to the model.
     */
    fun clear() {
        if (!cleared) {
            cleared = true
            onCleared()
        }
    }
}

open class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun get(key: String): ViewModel? = map[key]

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    fun clear() {
        map.values.forEach { it.clear() }
        map.clear()
    }
}

class ViewModelProvider {
    interface Factory {
        fun create(modelClass: Class<*>): ViewModel
    }
}
