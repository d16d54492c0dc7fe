package app.dispatch

import concurrency.Dispatcher

/**
 * Supplies the dispatchers for computation, database, disk, network and main-thread work.
 */
interface DispatcherProvider {

    /**
     * Each property names the dispatcher for one kind of work; callers choose by work type.
     */
    val dbIO: Dispatcher
    val computation: Dispatcher
    val networkIO: Dispatcher
    val diskIO: Dispatcher
    val mainThread: Dispatcher
}
