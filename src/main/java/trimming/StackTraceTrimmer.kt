package trimming

fun interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
