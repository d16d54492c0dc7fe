package checkin.url

/**
 * The check-in web address split into its parts: scheme and host (the base URL), the host alone
 * (the cookie domain) and the path.
 */
data class CheckInUrl(
    val schemeAndHost: String,
    val domain: String,
    val path: String,
) {
    /** The scheme and host, under the name the URL matcher reads. */
    val baseUrl: String get() = schemeAndHost

    /** The host alone, under the name the check-in consent cookies read. */
    fun getHost(): String = domain
}
