// Stand-in for Crashlytics' SettingsRequest.
package com.google.firebase.crashlytics.internal.settings

class SettingsRequest(val instanceId: String)
