/*
 * Consumes throwables by first unwrapping an UndeliverableException to its cause. It then drops
 * network and interrupt errors, passes likely programming errors to the current thread's
 * uncaught-exception handler, and logs the rest.
 */
package app.error

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import timber.log.Timber

class UndeliverableExceptionHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A throwable that is not wrapped, or a wrapper without a cause, is handled as given.
        val cause = (t as? UndeliverableException)?.cause ?: t

        when (cause) {
            is IOException,
            is SocketException,
            is InterruptedException -> {
                // ignored
            }

            is NullPointerException,
            is IllegalArgumentException -> {
                // Forwarding to this handler surfaces the error the same way an uncaught throw on
                // this thread would.
                val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
                uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), cause)
            }

            is IllegalStateException -> {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), cause)
            }

            else -> {
                // Causes not matched above are only logged and never rethrown.
                Timber.e(cause, "Undeliverable exception received, not sure what to do")
            }
        }
    }
}
