/*
 * Builds the service component for services by wrapping the application component; the other
 * classes only hold a component or an integer kind.
 */
package di

import android.app.Service
import dagger.hilt.android.internal.managers.ServiceComponentSource

interface AppComponent2 : ServiceComponentSource {
    /**
     * Casts this to AppComponent, so an implementation that is not also an AppComponent throws
     * ClassCastException here.
     */
    override fun serviceComponent(service: Service): Any = ServiceComponentImpl(this as AppComponent)
}

class ServiceComponentImpl(val singletonComponent: AppComponent) : push.PushEntryPoint

/** The activity component: MainActivityInitializer reads the application component from it. */
class ComponentHolder(val appComponent: AppComponent)

class ComponentDefaults(val kind: Int)

class ProviderCallback(val kind: Int)
