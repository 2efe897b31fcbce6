/*
 * Opens the app's private shared preferences file, named after the package with a _preferences
 * suffix.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
