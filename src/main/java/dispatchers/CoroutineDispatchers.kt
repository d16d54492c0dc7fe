package dispatchers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import logging.ErrorLog

/**
 * The app's dispatchers: kotlinx' Main, IO and Default, and an exception handler that sends every
 * uncaught coroutine error to [ErrorLog].
 */
object CoroutineDispatchers : DispatcherProvider {

    override val main: CoroutineDispatcher
        get() = Dispatchers.Main

    override val mainImmediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default

    override val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> ErrorLog.report(throwable) }

    /**
     * The context added to a launch besides its dispatcher: only the reporting handler, so the
     * launched job stays a child of its scope.
     */
    @JvmStatic
    fun defaultCoroutineContext(): CoroutineContext = exceptionHandler
}
