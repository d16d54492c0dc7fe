package app.flags3

/**
 * Events of the feedback view model: [ViewEvent]s drive the topic feedback, [BannerEventBase]s the
 * topic-request banner. The help centre sends [Topics] when its topic path changes and [Show] when
 * the feedback is to be shown again.
 */
sealed class FeedbackEvent {

    class Topics(path: List<String>) : ViewEvent.PathChanged(path)

    data object Show : ViewEvent.Refresh()
}
