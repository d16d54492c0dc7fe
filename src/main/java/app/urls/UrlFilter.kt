package app.urls

/**
 * Provides a set of rules to block or allow given URLs.
 *
 */
interface UrlFilter {

    /**
     * The two checks are independent; neither is defined as the negation of the other.
     */
    fun isAllowed(url: String): Boolean
    fun isBlocked(url: String): Boolean
}
