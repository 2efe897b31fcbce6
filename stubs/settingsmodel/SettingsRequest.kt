// Stand-in for Crashlytics' SettingsRequest.
package settingsmodel

class SettingsRequest(val instanceId: String)
