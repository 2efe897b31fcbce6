package app.validation

/** Answers which values this handler takes, and the Uri it holds. */
interface ValueValidator {
    fun getUri(): Any?

    fun canHandle(value: Any): Boolean
}
