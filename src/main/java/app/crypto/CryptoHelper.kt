package app.crypto

/** The quest texts stay as stored: no decoder ships (GUIDE "Hidden content"). */
class CryptoHelper {
    fun decrypt(value: String?): String? = value
}
