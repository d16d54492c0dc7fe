package app.dispatch

import concurrency.Dispatcher

/**
 * All five parameters share one type and their order differs from the interface, so pass them by
 * name.
 */
open class DefaultDispatcherProvider(
        override val computation: Dispatcher,
        override val dbIO: Dispatcher,
        override val diskIO: Dispatcher,
        override val networkIO: Dispatcher,
        override val mainThread: Dispatcher,
) : DispatcherProvider
