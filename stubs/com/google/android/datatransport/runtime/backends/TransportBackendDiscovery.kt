// Stands in for datatransport's discovery service, whose manifest metadata lists the backends.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?) = null
}
