/*
 * Single-method contract whose refresh returns a Completable; AuthAwareCookieRefresher implements
 * it.
 */
package auth.cookie

import io.reactivex.rxjava3.core.Completable

/**
 * Refreshes cookies.
 */
interface CookieRefresher {
    fun refresh(): Completable
}
