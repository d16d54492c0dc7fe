package events

/**
 * An event the topic feedback's composables push to their host (the help centre's feedback
 * component), which hands it on to the feedback view model: see [FeedbackEvents].
 */
sealed interface PushFeedbackEvent
