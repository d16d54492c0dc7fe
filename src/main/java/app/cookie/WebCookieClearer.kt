/*
 * Clears WebView cookies as a Completable subscribed on schedulers.diskIO; the CookieManager is
 * fetched from dagger.Lazy only when that work runs, flushed, then emptied with no callback, and a
 * RuntimeException is only logged, so the Completable completes rather than erroring.
 */
package app.cookie

import android.webkit.CookieManager
import app.dispatch.DispatcherProvider
import logging.Logger
import app.session.CookieClearer
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable

class WebCookieClearer(
    private val cookieManager: Lazy<CookieManager>,
    private val schedulers: DispatcherProvider
) : CookieClearer {
    override fun clearCookies(): Completable {
        return Completable.fromCallable { flushCookies() }
            .subscribeOn(schedulers.diskIO)
    }

    private fun flushCookies(): Any {
        // Obtaining or using the CookieManager may throw a RuntimeException; it is only logged.
        return try {
            cookieManager.get().apply {
                flush()
                removeAllCookies(null)
            }
        } catch (e: RuntimeException) {
            Logger.e("RuntimeException: ${e.message}")
        }
    }
}
