package auth.cookie

import Oz.b_2

/**
 * Refreshes cookies.
 */
interface CookieRefresher {
    /**
     * AuthAwareCookieRefresher skips the refresh for users who are not authenticated.
     */
    fun refresh(): b_2
}
