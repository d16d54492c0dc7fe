/*
 * Rx error consumer that writes a failed logout's throwable to the debug log.
 */
package app.oneid.webview

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object LogoutErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logFailure(t)
    }

    private fun logFailure(t: Throwable) {
        Logger.d("onLogoutRequested fail $t")
    }
}
