package cache

/**
 * Fallback stack-trace trimmer: keeps the first and last halves of the 1024-frame limit.
 */
class FallbackTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= LIMIT) {
            return elements
        }
        val head = LIMIT / 2
        return elements.copyOfRange(0, head) +
            elements.copyOfRange(elements.size - (LIMIT - head), elements.size)
    }

    private companion object {
        const val LIMIT = 1024
    }
}
