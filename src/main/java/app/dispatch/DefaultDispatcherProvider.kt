/*
 * Holds one RxJava Scheduler for each kind of work, fixed at construction and exposed through
 * DispatcherProvider.
 */
package app.dispatch

import io.reactivex.rxjava3.core.Scheduler

open class DefaultDispatcherProvider(
        override val computation: Scheduler,
        override val dbIO: Scheduler,
        override val diskIO: Scheduler,
        override val networkIO: Scheduler,
        override val mainThread: Scheduler,
) : DispatcherProvider
