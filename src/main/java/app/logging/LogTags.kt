package app.logging

object LogTags {
    /** "WM-" + tag, cut to the 23 characters Android allows a log tag. */
    @JvmStatic
    fun tagWithPrefix(tag: String): String = ("WM-" + tag).take(23)
}
