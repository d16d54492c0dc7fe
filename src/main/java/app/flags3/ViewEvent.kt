package app.flags3

/**
 * Events of the topic feedback (rating, message, path of the rated topic). [Internal] events are
 * the view model's own timing steps.
 */
sealed class ViewEvent : FeedbackEvent() {

    abstract class Internal : ViewEvent()

    data object Loaded : ViewEvent()

    open class Refresh : ViewEvent()

    data class RatingChanged(val rating: Int?) : ViewEvent()

    open class PathChanged(val path: List<String>) : ViewEvent()

    data class MessageChanged(val message: String?) : ViewEvent()

    /** [valid] false sends the rating without the message. */
    data class Submit(val valid: Boolean) : ViewEvent()
}
