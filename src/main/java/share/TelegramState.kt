/*
 * Telegram share data: a link, channel name and share title, which may be absent.
 */
package share

data class TelegramShare(val url: String, val channelName: String, val shareTitle: String)

data class TelegramState(val telegram: TelegramShare?)
