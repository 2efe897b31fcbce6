/*
 * A contract for any component that can hand out a SharedPreferences instance.
 */
package core

import android.content.SharedPreferences

interface PreferencesSource {
    fun getPreferences(): SharedPreferences
}
