/*
 * An empty class that holds no state and has no behavior.
 */
package prefs

class AppPreferences
