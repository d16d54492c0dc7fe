package events

/**
 * The topic feedback's events: an item (rating) chosen, the dialog's text typed, the dialog closed
 * (sent, or dismissed without its text).
 */
object FeedbackEvents {

    data class ItemSelected(val index: Int) : PushFeedbackEvent

    data class Text(val text: String) : PushFeedbackEvent

    data class Closed(val submitted: Boolean = false) : PushFeedbackEvent
}
