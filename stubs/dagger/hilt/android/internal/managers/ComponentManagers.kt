// Stands in for Hilt's component managers (dagger.hilt.android.internal.managers): ApplicationComponentManager,
// ServiceComponentManager, ComponentSupplier and the service component entry point of the application component.
package dagger.hilt.android.internal.managers

import android.app.Service
import dagger.hilt.internal.GeneratedComponentManager

fun interface ComponentSupplier {
    fun get(): Any
}

interface ServiceComponentSource {
    fun serviceComponent(service: Service): Any
}

class ApplicationComponentManager(private val supplier: ComponentSupplier) : GeneratedComponentManager {
    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any =
        component ?: synchronized(this) { component ?: supplier.get().also { component = it } }
}

class ServiceComponentManager(private val service: Service) : GeneratedComponentManager {
    override fun generatedComponent(): Any =
        ((service.application as GeneratedComponentManager).generatedComponent() as ServiceComponentSource).serviceComponent(service)
}
