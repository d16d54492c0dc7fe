/*
 * Refreshes cookies by exchanging the token and extracting the response's cookie header strings.
 * It parses each string into a Cookie using a US-locale UTC date format and passes the list to the
 * cookie updater.
 */
package oneid2

import auth.api.TokenExchangeApi
import cookies.CookieUpdater
import app.cookie.Cookie
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import app.lounge.observable.LoungeRepository
import network.CookieHeaders
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class OneIdCookieRefresher(
  private val oneIdTokenExchangeService: TokenExchangeApi,
  private val oneIdCookieUpdater: CookieUpdater
) : LoungeRepository {

  /**
   * The error log sits before flatMapCompletable, so it records failures from the exchange,
   * extraction and parsing but not from update. The error still reaches the subscriber.
   */
  override fun refreshCookies(): Completable =
    oneIdTokenExchangeService.exchangeToken()
        .map { response -> CookieHeaders.extract(response) }
        .map(this::parseCookies)
        .doOnError { Logger.error("Error when refreshing ${it.localizedMessage}") }
        .flatMapCompletable(oneIdCookieUpdater::update)

  private fun parseCookies(cookies: List<String>): List<Cookie> {
    val cookieParser = cookies
        .map { Cookie.parse(it, COOKIE_DATE_FORMAT) }
    return cookieParser
  }

  companion object {
    private val COOKIE_DATE_FORMAT = DateTimeFormat.forPattern("EEE MMM dd HH:mm:ss yyyy")
        .withLocale(Locale.US)
        .withZoneUTC()
  }
}
