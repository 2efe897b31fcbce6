package app.viewmodel

import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import app.lifecycle.CreationExtras
import kotlin.reflect.KClass

/** The store's model under the key when it has the class; otherwise the factory makes one and stores it. */
class ViewModelResolver(
    private val store: c0_2,
    private val factory: Z_2,
    private val extras: CreationExtras,
) {
    fun resolve(modelClass: KClass<*>, key: String): X_2 {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) {
            return existing!!
        }
        val created = factory.create(modelClass.java)
        store.put(key, created)
        return created
    }
}
