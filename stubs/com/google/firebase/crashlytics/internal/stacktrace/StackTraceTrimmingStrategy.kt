// Stands in for Crashlytics' StackTraceTrimmingStrategy (com.google.firebase.crashlytics.internal.stacktrace).
package com.google.firebase.crashlytics.internal.stacktrace

fun interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
