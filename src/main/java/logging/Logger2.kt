/*
 * Forwards debug, error and warn calls from a TreeGroup to every Tree in trees, and each Tree
 * formats the message and hands it to its own log implementation. Tree.prepareLog reads and clears
 * a per-thread tag, applies String.format only when args are given, appends the stack trace of any
 * throwable, and skips logging when both message and throwable are missing. TreeGroup overrides
 * each level method to delegate, so those calls never reach its own log, which throws
 * AssertionError.
 */
package logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Logger2 {
    private val treeGroup = TreeGroup()
    internal val trees = mutableListOf<Tree>()
    /**
     * A new array is built on every read, so a forwarding loop works on a snapshot that later
     * changes to trees do not alter.
     */
    private val treeArray: Array<Tree>
        get() = trees.toTypedArray()

    abstract class Tree {

        // Per-thread tag; prepareLog reads and removes it, so a value applies to one call only.
        private val explicitTag = ThreadLocal<String>()
        open fun debug(message : String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, *args)
        open fun debug(t : Throwable?) = prepareLog(Log.DEBUG, t, null)
        open fun error(message : String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, *args)
        open fun error(t : Throwable?) = prepareLog(Log.ERROR, t, null)
        open fun warn(t : Throwable?,message : String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, *args)
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        // Renders e's printed stack trace, causes included, into a string; 256 is only the
        // starting buffer size.
        fun stackTraceString(e: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        internal fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // Consume tag even when nothing is logged so that next message is correctly tagged.
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }

            // A null or empty message falls through to the throwable-only path below.
            if (!message.isNullOrEmpty()) {
                var message = message
                if (args.isNotEmpty()) {
                    // Formatting runs only with args, so a message without args is logged as is,
                    // even with % signs in it.
                    message = message.format(*args)
                }
                if (t != null) {
                    // The throwable is both appended to the text and passed to log.
                    message += "\n" + stackTraceString(t)
                }
                log(priority, tag, message, t)
                return
            }

            // With no message, the stack trace becomes the message; with neither, nothing is
            // logged, though the tag is already cleared.
            if (t != null) {
                log(priority, tag, stackTraceString(t), t)
            }
        }
    }

    internal class TreeGroup : Tree() {
        override fun log(priority : Int,tag : String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        override fun debug(message : String?, vararg args: Any?) {
            // Each level call is forwarded in list order to a fresh snapshot of trees.
            treeArray.forEach { it.debug(message, *args) }
        }

        override fun debug(t : Throwable?) {
            treeArray.forEach { it.debug(t) }
        }

        override fun error(message : String?, vararg args: Any?) {
            treeArray.forEach { it.error(message, *args) }
        }

        override fun error(t : Throwable?) {
            treeArray.forEach { it.error(t) }
        }

        override fun warn(t : Throwable?, message : String?, vararg args: Any?) {
            treeArray.forEach { it.warn(t, message, *args) }
        }
    }

}
