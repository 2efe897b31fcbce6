// Stands in for datatransport's CCT backend factory, built by reflection from its class name.
package com.google.android.datatransport.cct

open class CctBackendFactory
