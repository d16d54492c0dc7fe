package app.lounge.observable

import io.reactivex.rxjava3.core.Completable

/**
 * Refreshes the session cookies the lounge and service card requests need; completes once the new
 * cookies are stored.
 */
interface LoungeRepository {
    fun refreshCookies(): Completable
}
