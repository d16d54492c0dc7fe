package app.award.upgrade

/**
 * The body of a POST request: JSON fields ([JsonBodyWrapper]) or a form-encoded text.
 */
sealed interface Body {
    val body: Any?

    /** Sent as given, so the text must already be form-encoded. */
    data class UrlEncodedBody(override val body: String) : Body
}
