/*
 * Runs each submitted Runnable at once on the calling thread, with no queueing.
 */
package app.coroutines

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}
