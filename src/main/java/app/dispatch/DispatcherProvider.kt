package app.dispatch

import io.reactivex.rxjava3.core.Scheduler

/**
 * Supplies the dispatchers for computation, database, disk, network and main-thread work.
 */
interface DispatcherProvider {

    /**
     * Each property names the dispatcher for one kind of work; callers choose by work type.
     */
    val dbIO: Scheduler
    val computation: Scheduler
    val networkIO: Scheduler
    val diskIO: Scheduler
    val mainThread: Scheduler
}
