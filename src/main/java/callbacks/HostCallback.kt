package callbacks

/**
 * Hands a call from a screen to its host (the activity).
 */
class HostCallback(
    private val host: () -> Unit,
) : () -> Unit {
    override fun invoke() = host()
}
