/*
 * Cancels a scope's whole context, or derives a scope whose SupervisorJob is a child of the
 * scope's Job, or a root job when there is none.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

fun CoroutineScope.cancelScope() {
    coroutineContext.cancel()
}

fun CoroutineScope.withNewJob(): CoroutineScope {
    val job = SupervisorJob(this.coroutineContext[Job])
    val context = this.coroutineContext + job
    return CoroutineScope(context)
}
