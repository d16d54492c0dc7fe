package app.feedback.model

import org.joda.time.DateTime

/**
 * One piece of user feedback, kept on the device until it is sent. [source] is the
 * [app.feedback.source.FeedbackSource] value it came from; [categories] holds the topics the user
 * picked or the triggers that asked for it; a feedback with [readyToSend] false is a draft the
 * user may still change.
 */
data class Feedback(
    val id: String,
    val createdAt: DateTime,
    val source: String,
    val subject: String = "",
    val comment: String = "",
    val rating: Int? = null,
    val categories: List<String> = emptyList(),
    val screenshotUri: String? = null,
    val optionalParameters: List<FeedbackItem> = emptyList(),
    val readyToSend: Boolean = false,
)
