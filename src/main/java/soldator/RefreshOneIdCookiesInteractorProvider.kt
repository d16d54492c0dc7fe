/*
 * Resolves the lazily injected AuthAwareCookieRefresher and returns it as a CookieRefresher; the
 * instance is created on the first get only.
 */
package soldator

import auth.cookie.AuthAwareCookieRefresher
import auth.cookie.CookieRefresher

class RefreshOneIdCookiesInteractorProvider {
    fun provideRefreshOneIdCookiesInteractor(
        refreshOneIDSoldaTorIfNeededInteractor: dagger.Lazy<AuthAwareCookieRefresher>
    ): CookieRefresher {
        return refreshOneIDSoldaTorIfNeededInteractor.get()
    }
}
