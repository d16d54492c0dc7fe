/*
 * Executor that posts each non-null runnable to the handler's thread and drops null ones.
 */
package app.camera

import android.os.Handler
import java.util.concurrent.Executor

class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(runnable: Runnable?) {
        runnable?.also(handler::post)
    }
}
