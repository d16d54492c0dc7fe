package app.feedback.source

/**
 * Where a feedback was given. [value] is what is stored and sent with it.
 */
enum class FeedbackSource(val value: String) {
    FEEDBACK_APP("FEEDBACK_APP"),
    FEEDBACK_AFTER_FLIGHT("FEEDBACK_AFTER_FLIGHT"),
    FEEDBACK_RATINGS("FEEDBACK_RATINGS"),
    FEEDBACK_HELP_CENTER("FEEDBACK_HELP_CENTER"),
    FEEDBACK_HELP_CENTER_TOPIC_REQUEST("FEEDBACK_HELP_CENTER_TOPIC_REQUEST"),
}
