package soldator

import auth.cookie.AuthAwareCookieRefresher
import auth.cookie.CookieRefresher

class RefreshOneIdCookiesInteractorProvider {
    /**
     * Exposes the auth-aware refresher under the plain CookieRefresher type.
     */
    fun provideRefreshOneIdCookiesInteractor(
        refreshOneIDSoldaTorIfNeededInteractor: rA.a_2<AuthAwareCookieRefresher>
    ): CookieRefresher {
        return refreshOneIDSoldaTorIfNeededInteractor.get()
    }
}
