// Stands in for Crashlytics' FileStore (com.google.firebase.crashlytics.internal.persistence): crash-report
// files live under one folder of the app's files dir.
package com.google.firebase.crashlytics.internal.persistence

import android.content.Context
import java.io.File

class FileStore(context: Context) {
    @JvmField
    val rootDir: File = File(context.filesDir, ".crashlytics.v3").apply { mkdirs() }
}
