package app.flags3

/**
 * Events of the help centre's topic request (a topic the user misses, typed and sent): the feedback
 * view model takes them as its topic-request banner events ([BannerEventBase]).
 */
@Suppress("FunctionName")
object TopicRequestEvent {

    /** The typed topic changed. */
    fun TextChanged(text: String): FeedbackEvent = BannerEventBase.MessageChanged(text)

    /** The typed topic is sent (a blank one shows the item's error). */
    val TopicSelected: FeedbackEvent = BannerEventBase.Submit
}
