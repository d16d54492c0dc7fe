package app.flags3

/**
 * State of the feedback view model: the topic feedback and the topic-request banner.
 */
data class FeedbackViewState(
    val feedbackState: FeedbackState = FeedbackState(),
    val bannerState: CaptureResultWrapper = CaptureResultWrapper(),
)
