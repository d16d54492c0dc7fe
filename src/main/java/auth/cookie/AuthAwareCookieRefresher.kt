package auth.cookie

import app.lounge.observable.LoungeRepositoryWrapper
import auth.AuthStateStream
import Oz.b_2

/**
 * Refreshes the STAT cookie only for authenticated users; otherwise completes immediately.
 * Errors of the refresh are swallowed.
 */
class AuthAwareCookieRefresher(
    private val authStateProvider: AuthStateStream,
    private val refreshSTATCookieInteractor: LoungeRepositoryWrapper
) : CookieRefresher {
    private fun isAuthenticated(): Boolean {
        return authStateProvider.isProfile()
    }

    private fun refreshStatCookie(): b_2 {
        return refreshSTATCookieInteractor.observeLounges().D()
    }

    /**
     * The refresh runs only when isProfile() is true. Otherwise b_2.l() is returned and
     * observeLounges is never called.
     */
    override fun refresh(): b_2 {
        return if (isAuthenticated()) {
            refreshStatCookie()
        } else {
            b_2.l()
        }
    }
}
