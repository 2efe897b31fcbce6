// Stand-in for Play services' Api.ApiOptions.NoOptions and ApiException.
package com.google.android.gms.common.api

class Api {
    interface ApiOptions {
        class NoOptions : ApiOptions

        companion object {
            val NO_OPTIONS = NoOptions()
        }
    }
}

class ApiException(val statusCode: Int) : Exception("$statusCode: API unavailable")
