package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Supplies the coroutine dispatchers by kind of work (main thread, I/O, CPU) and the handler that
 * reports uncaught coroutine errors; injected so tests can swap them.
 */
interface DispatcherProvider {
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val exceptionHandler: CoroutineExceptionHandler
}
