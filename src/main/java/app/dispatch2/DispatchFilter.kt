/*
 * Declares a named test that decides whether a Tealium dispatch passes through.
 */
package app.dispatch2

import com.tealium.dispatcher.Dispatch

interface DispatchFilter {
    fun accepts(dispatch: Dispatch): Boolean

    fun rejects(dispatch: Dispatch): Boolean

    val name: String
}
