package actions

import app.settings.Consent

/** Suspend steps of the settings flows; kind 5 maps a consent to its value. */
class SuspendAction(
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        5 -> (value as Consent?)?.value
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
