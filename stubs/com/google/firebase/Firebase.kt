// Stands in for Firebase core (com.google.firebase): one app per process.
package com.google.firebase

import android.content.Context

class FirebaseApp internal constructor(val context: Context)

object Firebase {
    @Volatile
    internal var app: FirebaseApp? = null
}

fun Firebase.initialize(context: Context): FirebaseApp? =
    synchronized(this) { app ?: FirebaseApp(context.applicationContext).also { app = it } }
