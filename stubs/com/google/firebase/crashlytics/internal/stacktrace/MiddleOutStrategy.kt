// Stands in for Crashlytics' MiddleOutStrategy: keeps the first and last halves of trimmedSize frames.
package com.google.firebase.crashlytics.internal.stacktrace

class MiddleOutStrategy(private val trimmedSize: Int) : StackTraceTrimmingStrategy {
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= trimmedSize) {
            return elements
        }
        val head = trimmedSize / 2
        return elements.copyOfRange(0, head) +
            elements.copyOfRange(elements.size - (trimmedSize - head), elements.size)
    }
}
