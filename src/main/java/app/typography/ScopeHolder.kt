/*
 * Holds a single shared CoroutineScope on the main dispatcher, never cancelled here.
 */
package app.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal object ScopeHolder {
    val scope: CoroutineScope = MainScope()
}
