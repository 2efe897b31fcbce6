// Stands in for Hilt's component managers: ApplicationComponentManager (f_2), ServiceComponentManager
// (h_2), ComponentSupplier and the service component entry point of the application component.
package Q9

import android.app.Service
import S9.b_2

fun interface ComponentSupplier {
    fun get(): Any
}

interface ServiceComponentSource {
    fun serviceComponent(service: Service): Any
}

class f_2(private val supplier: ComponentSupplier) : b_2 {
    @Volatile
    private var component: Any? = null

    override fun b(): Any =
        component ?: synchronized(this) { component ?: supplier.get().also { component = it } }
}

class h_2(private val service: Service) : b_2 {
    override fun b(): Any =
        ((service.application as b_2).b() as ServiceComponentSource).serviceComponent(service)
}
