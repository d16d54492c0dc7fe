package app.feedback.model

/**
 * Keys of the [FeedbackItem]s the app adds to a feedback itself.
 */
enum class FeedbackItemType(val key: String) {
    PAGE("page"),
}
