package app.model

import android.webkit.CookieManager
import app.rx.SchedulerProvider

class CookieReader(
    private val cookieManager: rA.a_2<CookieManager>,
    private val schedulers: SchedulerProvider
) {
    /**
     * "a=b; c=d" gives {a=b, c=d}; no cookie gives an empty map, and a repeated name keeps its
     * last value.
     */
    fun parseCookies(url: String): Map<String, String> =
        cookieManager.get()
            .getCookie(url)
            ?.split(";")
            ?.map { it.trim() }
            ?.associate { it.substringBefore("=") to it.substringAfter("=") } ?: mapOf()

    fun cookiesAsync(url: String): Oz.s_2<Map<String, String>> = Oz.s_2.q {
        parseCookies(url)
    }.B(schedulers.diskIO).y(emptyMap())

    companion object
}
