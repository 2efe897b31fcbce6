package app.quiz.main

/** The Telegram prompt texts from remote config. */
data class TelegramPopup(val title: String, val message: String, val confirmText: String, val dismissText: String)

data class HomeConfig(val telegram: TelegramPopup)
