/*
 * Every click carries category feedback and type click, so subclasses give only the action and
 * label.
 */
package tracking

/**
 * Clicks on the feedback form.
 */
sealed class FeedbackClickEvent(action: String, label: String) :
    TrackingEvent(action = action, category = "feedback", type = "click", label = label) {

    data object PERSIST_FEEDBACK : FeedbackClickEvent("click persist feedback", "persist feedback")
}
