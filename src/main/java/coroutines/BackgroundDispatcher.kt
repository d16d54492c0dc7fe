package coroutines

import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher for work started from the UI that must not run on the main thread.
 */
fun backgroundDispatcher(): CoroutineDispatcher = CoroutineDispatchers.io
