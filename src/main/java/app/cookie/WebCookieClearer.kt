package app.cookie

import Oz.b_2
import android.webkit.CookieManager
import app.dispatch.DispatcherProvider
import logging.Logger
import app.session.CookieClearer
import rA.a_2

class WebCookieClearer(
    private val cookieManager: a_2<CookieManager>,
    private val schedulers: DispatcherProvider
) : CookieClearer {
    override fun clearCookies(): b_2 {
        return b_2.z { flushCookies() }
            .K(schedulers.diskIO)
    }

    private fun flushCookies(): Any {
        // Obtaining or using the CookieManager may throw a RuntimeException; it is only logged.
        return try {
            cookieManager.get().apply {
                flush()
                // With a null callback, the result of the removal is never reported back.
                removeAllCookies(null)
            }
        } catch (e: RuntimeException) {
            // RuntimeExceptions stop here and never leave flushCookies; other throwables still
            // propagate.
            Logger.e("RuntimeException: ${e.message}")
        }
    }
}
