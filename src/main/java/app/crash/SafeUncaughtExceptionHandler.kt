package app.crash

import logging.ErrorLog

/**
 * Logs CannotDeliverBroadcastException instead of passing it on; everything else goes to the wrapped handler.
 */
class SafeUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (exception.isCannotDeliverBroadcast) {
            ErrorLog.e(exception)
        } else {
            uncaughtExceptionHandler.uncaughtException(thread, exception)
        }
    }

    /**
     * Matches on the simple class name only. A class of that name in any package is logged and
     * never reaches the wrapped handler, but subclasses with other names are passed on.
     */
    private val Throwable.isCannotDeliverBroadcast: Boolean
        get() = this::class.simpleName == "CannotDeliverBroadcastException"
}
