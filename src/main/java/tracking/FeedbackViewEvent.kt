/*
 * Every view event shares category feedback and type view; subclasses supply only the action and
 * label.
 */
package tracking

/**
 * Views shown on the feedback form.
 */
sealed class FeedbackViewEvent(action: String, label: String) :
    TrackingEvent(action = action, category = "feedback", type = "view", label = label) {

    data object PERSISTENCE_DIALOG_SHOWN : FeedbackViewEvent("view persist feedback dialog", "persist feedback dialog")
}
