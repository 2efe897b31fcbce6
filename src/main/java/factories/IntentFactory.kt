/*
 * Builds a view intent for a URL and a Room database builder.
 */
package factories

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.room.Room
import androidx.room.RoomDatabase

object IntentFactory {
    /**
     * The context is not used; the intent carries only ACTION_VIEW and the parsed URI.
     */
    @JvmStatic
    fun create(context: Context, url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) =
        Room.databaseBuilder(context, klass, name)
}
