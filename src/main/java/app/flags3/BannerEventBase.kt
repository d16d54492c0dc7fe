package app.flags3

/**
 * Events of the topic-request banner (a topic the user misses). [Internal] events are the view
 * model's own.
 */
sealed class BannerEventBase : FeedbackEvent() {

    abstract class Internal : BannerEventBase()

    data object Reset : BannerEventBase()

    data class MessageChanged(val text: String) : BannerEventBase()

    data object Submit : BannerEventBase()
}
