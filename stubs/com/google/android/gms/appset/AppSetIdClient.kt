// Stand-in for Play services' AppSetIdClient interface and the AppSetIdInfo it gives.
package com.google.android.gms.appset

import com.google.android.gms.tasks.Task

interface AppSetIdClient {
    fun getAppSetIdInfo(): Task<Any?>
}

data class AppSetIdInfo(val id: String, val scope: Int)
