package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The store's model under the key when it has the class; otherwise the factory makes one and stores it. */
class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    fun resolve(modelClass: KClass<*>, key: String): ViewModel {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) {
            return existing!!
        }
        val created = factory.create(modelClass.java)
        store.put(key, created)
        return created
    }
}
