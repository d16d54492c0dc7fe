package app.session

import io.reactivex.rxjava3.core.Completable

/**
 * Removes the cookies the app's web views and requests have stored.
 */
interface CookieClearer {
    fun clearCookies(): Completable
}
