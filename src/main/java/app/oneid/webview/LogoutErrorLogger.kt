package app.oneid.webview

import Sz.e_2
import app.logging.Logger2

/**
 * Handles logout failures by logging them at debug level and nothing more.
 */
internal object LogoutErrorLogger : e_2<Throwable> {
    override fun accept(t: Throwable) {
        logFailure(t)
    }

    private fun logFailure(t: Throwable) {
        Logger2.d("onLogoutRequested fail $t")
    }
}
