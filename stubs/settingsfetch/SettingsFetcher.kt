// Stand-in for Crashlytics' worker holder (background executor).
package settingsfetch

import java.util.concurrent.ExecutorService

class SettingsFetcher(@JvmField val executors: Workers)

class Workers(@JvmField val backgroundExecutor: ExecutorService)
