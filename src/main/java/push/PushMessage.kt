/*
 * Holds one push message's id, title, text and string data map.
 */
package push

data class PushMessage(
    val messageId: String,
    val title: String,
    val message: String,
    val data: Map<String, String>,
)

interface PushEntryPoint
