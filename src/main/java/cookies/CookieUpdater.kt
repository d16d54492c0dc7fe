package cookies

import app.cookie.Cookie
import app.model.CookieWriter
import io.reactivex.rxjava3.core.Completable
import logging.Logger

/**
 * Puts cookies the app received (e.g. the OneID session cookies) into the web views' cookie store,
 * each under the address of its own domain and path.
 */
class CookieUpdater(private val cookieWriter: CookieWriter) {

    /**
     * A cookie without a domain has no address to be stored under and is skipped.
     */
    fun update(cookies: List<Cookie>): Completable = Completable.fromAction {
        cookies.forEach { cookie ->
            val domain = cookie.domain?.trimStart('.')
            if (domain.isNullOrBlank()) {
                Logger.log("Cookie ${cookie.name} has no domain, not stored")
            } else {
                cookieWriter.setCookie("https://$domain${cookie.path ?: "/"}", cookie)
            }
        }
    }
}
