package app.concurrency

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors for callbacks that must not run on the main thread (e.g. Remote Config's
 * completion listeners). One background thread, shared by everything that asks.
 */
class AppExecutors {

    private val background: Executor by lazy { Executors.newSingleThreadExecutor() }

    fun executor(): Executor = background
}
