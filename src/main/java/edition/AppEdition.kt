/*
 * Enumerates the two app editions, LITE and PRO.
 */
package edition

enum class AppEdition { LITE, PRO }
