package filestore

import android.content.Context
import java.io.File

/**
 * Crash-report files live under one folder of the app's files dir.
 */
class FileStore(context: Context) {
    @JvmField
    val rootDir: File = File(context.filesDir, ".crashlytics.v3").apply { mkdirs() }
}
