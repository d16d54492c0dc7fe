/*
 * Turns the WebView cookie string for a URL into a name-to-value map, either directly or as a
 * Single on the disk-IO scheduler.
 */
package app.model

import android.webkit.CookieManager
import app.dispatch.DispatcherProvider
import dagger.Lazy
import io.reactivex.rxjava3.core.Single

class CookieReader(
    private val cookieManager: Lazy<CookieManager>,
    private val schedulers: DispatcherProvider
) {
    /**
     * For example, "a=1; b=x=y" gives a→1 and b→x=y, and a null string gives an empty map.
     */
    fun parseCookies(url: String): Map<String, String> =
        cookieManager.get()
            .getCookie(url)
            ?.split(";")
            ?.map { it.trim() }
            ?.associate { it.substringBefore("=") to it.substringAfter("=") } ?: mapOf()

    fun cookiesAsync(url: String): Single<Map<String, String>> = Single.fromCallable {
        parseCookies(url)
    }.subscribeOn(schedulers.diskIO).onErrorReturnItem(emptyMap())

    companion object
}
