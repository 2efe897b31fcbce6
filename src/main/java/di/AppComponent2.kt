package di

import Q9.ServiceComponentSource
import android.app.Service

interface AppComponent2 : ServiceComponentSource {
    override fun serviceComponent(service: Service): Any = ServiceComponentImpl(this as AppComponent)
}

class ServiceComponentImpl(val singletonComponent: AppComponent) : push.PushEntryPoint

/** The activity component: MainActivityInitializer reads the application component from it. */
class ComponentHolder(val appComponent: AppComponent)

class ComponentDefaults(val kind: Int)

class ProviderCallback(val kind: Int)
