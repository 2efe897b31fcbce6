// Stands in for timber (com.jakewharton.timber:timber, AAR only): a logging facade over planted trees.
package timber.log

import android.util.Log

class Timber private constructor() {
    abstract class Tree {
        private val explicitTag = ThreadLocal<String>()

        internal fun setTag(tag: String) = explicitTag.set(tag)

        open fun d(message: String, vararg args: Any?) = prepare(Log.DEBUG, null, message, args)

        open fun e(t: Throwable) = prepare(Log.ERROR, t, "", emptyArray())

        private fun prepare(priority: Int, t: Throwable?, message: String, args: Array<out Any?>) {
            val tag = explicitTag.get()
            explicitTag.remove()
            val text = if (args.isEmpty()) message else message.format(*args)
            // Log.getStackTraceString blanks a throwable chain that contains an
            // UnknownHostException, which timber prints in full; timber also drops priorities that
            // isLoggable rejects.
            log(priority, tag, if (t == null) text else (text + "\n" + Log.getStackTraceString(t)).trim(), t)
        }

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Timber's own DebugTree tags with the calling class instead, and splits messages over
            // 4000 characters.
            Log.println(priority, tag ?: "Timber", message)
        }
    }

    companion object Forest : Tree() {
        private val trees = ArrayList<Tree>()

        @JvmStatic
        fun plant(tree: Tree) = synchronized(trees) { trees += tree }

        @JvmStatic
        fun uprootAll() = synchronized(trees) { trees.clear() }

        @JvmStatic
        fun tag(tag: String): Tree {
            synchronized(trees) { trees.forEach { it.setTag(tag) } }
            return this
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(trees) { trees.toList() }.forEach { it.log(priority, tag, message, t) }
        }

        // The forest passes the call to each tree, so each tree consumes its own tag.
        override fun d(message: String, vararg args: Any?) =
            synchronized(trees) { trees.toList() }.forEach { it.d(message, *args) }

        override fun e(t: Throwable) = synchronized(trees) { trees.toList() }.forEach { it.e(t) }
    }
}
