package app.flags3

/**
 * The topic feedback: shown while [isLoading] is true, in [displayMode]; the rating (zero-based),
 * the topic path and the message to send.
 */
data class FeedbackState(
    val isLoading: Boolean = false,
    val displayMode: DisplayMode = DisplayMode.Inline,
    val rating: Int? = null,
    val path: List<String>? = null,
    val message: String? = null,
)
