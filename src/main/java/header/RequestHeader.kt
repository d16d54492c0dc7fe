package header

/**
 * One HTTP header a provider adds to the app's requests.
 */
data class RequestHeader(val name: String, val value: String)
