package auth.cookie

import app.lounge.observable.LoungeRepository
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Completable

/**
 * Refreshes the STAT cookie only for authenticated users; otherwise completes immediately.
 * Errors of the refresh are swallowed.
 */
class AuthAwareCookieRefresher(
    private val authStateProvider: AuthStateStream,
    private val refreshSTATCookieInteractor: LoungeRepository
) : CookieRefresher {
    private fun isAuthenticated(): Boolean {
        return authStateProvider.isProfile()
    }

    private fun refreshStatCookie(): Completable {
        return refreshSTATCookieInteractor.refreshCookies().onErrorComplete()
    }

    /**
     * The refresh runs only when isProfile() is true. Otherwise Completable.complete() is returned and
     * refreshCookies is never called.
     */
    override fun refresh(): Completable {
        return if (isAuthenticated()) {
            refreshStatCookie()
        } else {
            Completable.complete()
        }
    }
}
