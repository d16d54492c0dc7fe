package app.bridge

import com.belritra.internal.sdk.bar.Callable
import com.belritra.internal.sdk.bar.HandlerThread

/**
 * Runs the work on a [CallableHandlerThread] which is started on creation,
 * ignoring interruptions when it is quit.
 *
 * @param name thread name.
 * @param function callable which will be executed on the looper preparation.
 * @param priority thread priority.
 *
 * @see Callable
 * @see CallableHandlerThread
 */
class SafeHandlerThread(name: String, function: Callable, priority: Int) : HandlerThread() {
    @JvmField
    val worker = CallableHandlerThread(name, function, priority)

    /**
     * Starting here means the callable runs as soon as the object is constructed.
     */
    init {
        worker.start()
    }

    /**
     * An interruption while quitting is only logged, so callers never see it.
     */
    override fun quitSafely() {
        try {
            worker.quitSafely()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
