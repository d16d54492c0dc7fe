package app.oneid.webview

import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2

/**
 * Handles logout failures by logging them at debug level and nothing more.
 */
internal object LogoutErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logFailure(t)
    }

    private fun logFailure(t: Throwable) {
        Logger2.d("onLogoutRequested fail $t")
    }
}
