package contentdata

import config.AppConfig

/** Category source over the content database's category DAO and the content migration. */
class CategorySource(@JvmField val dao: Any?, @JvmField val kind: Int, @JvmField val source: Any?)

/** Theme source over the user DAOs and their repository. */
class ThemeSource(
    @JvmField val userDao: Any?,
    @JvmField val userRepository: Any?,
    @JvmField val repository: Any?,
) {
    /** The ad unit id of the home screen's rewarded ad. */
    fun getUrl(): String = AppConfig.adUnitId
}
