/*
 * Keeps one color constant, as a Long, for notifications.
 */
package theme

object Colors {
    const val notificationColor = 0xFF3F51B5L
}
