package app.feedback.model

/**
 * A key-value pair sent along with a [Feedback].
 */
sealed class FeedbackItem {
    abstract val key: String
    abstract val value: String

    data class Parameter(override val key: String, override val value: String) : FeedbackItem()
}
