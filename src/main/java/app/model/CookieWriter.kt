/*
 * Stores cookies for a URL in the WebView cookie store in their toString form, flushing after each
 * one so it is persisted.
 */
package app.model

import android.webkit.CookieManager
import app.cookie.Cookie

class CookieWriter(private val cookieManager: dagger.Lazy<CookieManager>) {
    fun setCookie(url: String, cookie: Cookie) {
        cookieManager.get().apply {
            setCookie(url, cookie.toString())
            flush()
        }
    }

    fun setCookies(url: String, cookies: List<Cookie>) =
        cookies.forEach { setCookie(url, it) }
}
