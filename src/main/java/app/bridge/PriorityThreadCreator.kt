package app.bridge

import com.belritra.internal.sdk.bar.Callable
import com.belritra.internal.sdk.bar.HandlerThread
import com.belritra.internal.sdk.bar.HandlerThreadCreator

/**
 * Helper implementation of the thread creator which sets the custom priority.
 */
class PriorityThreadCreator(private val threadPriority: Int): HandlerThreadCreator() {
    /**
     * Each call returns a new thread, already started, running at the fixed priority.
     */
    override fun create(name: String, function: Callable): HandlerThread {
        return SafeHandlerThread(name, function, threadPriority)
    }
}
