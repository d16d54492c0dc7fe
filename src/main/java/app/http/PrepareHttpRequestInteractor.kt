package app.http

import app.webviewconfig.HttpRequest
import auth.cookie.CookieRefresher
import io.reactivex.rxjava3.core.Single

/**
 * Prepares a web view's request: the session cookies are refreshed first, then the request is
 * emitted; a failed refresh fails the request.
 */
class PrepareHttpRequestInteractor(private val cookieRefresher: CookieRefresher) {

    operator fun invoke(httpRequest: HttpRequest): Single<HttpRequest> =
        cookieRefresher.refresh().andThen(Single.just(httpRequest))
}
