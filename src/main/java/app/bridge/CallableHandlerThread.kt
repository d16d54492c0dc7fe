package app.bridge

import android.os.HandlerThread
import com.belritra.internal.sdk.bar.Callable

/**
 * A [HandlerThread] which fires the [Callable] instance after initialisation.
 *
 * @see SafeHandlerThread
 * @see Callable
 */
class CallableHandlerThread(name: String, function: Callable, priority: Int) : HandlerThread(name, priority) {
    @JvmField
    val callable = function

    /**
     * The superclass runs first so the looper is ready before the callable executes on this
     * thread.
     */
    public override fun onLooperPrepared() {
        super.onLooperPrepared()

        callable.run()
    }
}
