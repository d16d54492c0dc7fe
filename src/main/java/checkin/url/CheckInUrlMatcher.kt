/*
 * Treats the check-in base URL plus path as a regex prefix, and a null URL never matches.
 */
package checkin.url

class CheckInUrlMatcher(checkInUrl: CheckInUrl) {
    val pattern = "${checkInUrl.baseUrl}${checkInUrl.path}.*".toRegex()

    fun matchesCheckInUrl(url: String?): Boolean = url != null && pattern.matches(url)
}
