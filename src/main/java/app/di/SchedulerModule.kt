package app.di

import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider

object SchedulerModule {

    @JvmStatic
    fun ioScheduler(): Oz.r_2 =
        mA.a_2.d()

    /**
     * Identical to ioScheduler, so both bindings come from the same call.
     */
    @JvmStatic
    fun backgroundIoScheduler(): Oz.r_2 =
        mA.a_2.d()

    @JvmStatic
    fun mainThreadScheduler(): Oz.r_2 =
        Nz.b_2.d()

    @JvmStatic
    fun singleScheduler(): Oz.r_2 =
        mA.a_2.e()

    @JvmStatic
    fun computationScheduler(): Oz.r_2 =
        mA.a_2.a()

    /**
     * Each slot is passed through unchanged; the caller may back several slots with the same
     * scheduler.
     */
    @JvmStatic
    fun createDispatcherProvider(
        computation: Oz.r_2,
        dbIO: Oz.r_2,
        diskIO: Oz.r_2,
        networkIO: Oz.r_2,
        mainThread: Oz.r_2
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
