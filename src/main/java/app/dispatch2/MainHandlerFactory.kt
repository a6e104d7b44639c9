package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates main-thread handlers, asynchronous where the platform allows it.
 */
object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any reflection failure leaves this null instead of failing object initialization.
     */
    private val mainHandler: MainHandler? =
        runCatching { MainHandler(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // Messages on an async handler are not held back by the view system's synchronization
            // barriers.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Older runtimes: use the hidden async constructor, or a plain handler if it is missing.
        val ctor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The third argument, true, marks the handler asynchronous.
        return ctor.newInstance(looper, null, true)
    }
}
