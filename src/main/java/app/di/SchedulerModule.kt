/*
 * Exposes RxJava schedulers and bundles five of them into a DispatcherProvider. Which scheduler
 * fills each role is decided by the caller of createDispatcherProvider.
 */
package app.di

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider

object SchedulerModule {

    /**
     * ioScheduler and backgroundIoScheduler both return Schedulers.io(), the same shared thread
     * pool.
     */
    @JvmStatic
    fun ioScheduler(): Scheduler =
        Schedulers.io()

    @JvmStatic
    fun backgroundIoScheduler(): Scheduler =
        Schedulers.io()

    @JvmStatic
    fun mainThreadScheduler(): Scheduler =
        AndroidSchedulers.mainThread()

    /**
     * Schedulers.single() runs tasks one at a time and in order on one shared thread.
     */
    @JvmStatic
    fun singleScheduler(): Scheduler =
        Schedulers.single()

    @JvmStatic
    fun computationScheduler(): Scheduler =
        Schedulers.computation()

    /**
     * Arguments are passed by name, so each scheduler keeps its role whatever order the parameters
     * have.
     */
    @JvmStatic
    fun createDispatcherProvider(
        computation: Scheduler,
        dbIO: Scheduler,
        diskIO: Scheduler,
        networkIO: Scheduler,
        mainThread: Scheduler
    ): DispatcherProvider {
        return DefaultDispatcherProvider(
            computation = computation,
            dbIO = dbIO,
            diskIO = diskIO,
            networkIO = networkIO,
            mainThread = mainThread
        )
    }
}
