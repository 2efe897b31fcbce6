// Stand-in for Crashlytics' Settings: when they expire.
package com.google.firebase.crashlytics.internal.settings

class Settings(val expiresAtMillis: Long)
