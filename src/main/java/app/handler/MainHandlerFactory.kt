/*
 * Builds Android Handlers for a Looper, and builds asynchronous ones when asked, reaching the
 * async factory method and constructor through reflection. On first use, the object also tries to
 * wrap an async main-looper handler in a HandlerContext, and runCatching catches any failure
 * there.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val result = Result.runCatching {
            val handler = createHandler(Looper.getMainLooper(), true)
            HandlerContext(handler, null, false)
        }
        val mainDispatcher = result.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        // On API 28 and up, the static createAsync method is called reflectively, with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val result = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return result as Handler
        }
        // Older releases only expose the async constructor as a hidden one; fall back to a plain handler.
        try {
            val constructor =
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            return constructor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            return Handler(looper)
        }
    }
}
