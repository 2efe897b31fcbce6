// Stand-in for androidx.room.util string helpers.
package androidx.room.util

fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) builder.append(",")
    }
}
