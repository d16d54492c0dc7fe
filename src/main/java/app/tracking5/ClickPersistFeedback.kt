/*
 * Fixed click event for saving feedback locally; its label never changes.
 */
package app.tracking5

data object ClickPersistFeedback : TrackingEvent(
    title = "click persist feedback",
    category = "feedback persistence",
    action = "click",
    label = "save feedback locally"
)
