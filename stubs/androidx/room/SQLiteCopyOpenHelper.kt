// Stand-in for androidx.room.SQLiteCopyOpenHelper.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.IOException

/** Copies the prepackaged database from assets before the first open when no file exists yet. */
class SQLiteCopyOpenHelper(
    private val context: Context,
    private val copyFromAssetPath: String,
    private val databaseVersion: Int,
    private val delegate: SupportSQLiteOpenHelper,
) : SupportSQLiteOpenHelper {
    private var verified = false

    override val databaseName: String? get() = delegate.databaseName

    override val writableDatabase: SQLiteDatabase
        get() {
            if (!verified) {
                copyIfMissing()
                verified = true
            }
            return delegate.writableDatabase
        }

    override fun close() {
        delegate.close()
        verified = false
    }

    /**
     * databaseVersion is never read here; the library compares it with the version of the existing
     * file and may copy the asset again.
     */
    private fun copyIfMissing() {
        val file = context.getDatabasePath(databaseName ?: return)
        if (file.exists()) return
        file.parentFile?.mkdirs()
        val tmp = File.createTempFile("room-copy-helper", ".tmp", context.cacheDir)
        context.assets.open(copyFromAssetPath).use { input -> tmp.outputStream().use { input.copyTo(it) } }
        if (!tmp.renameTo(file)) {
            throw IOException("Failed to move intermediate file (${tmp.absolutePath}) to destination (${file.absolutePath}).")
        }
    }
}
