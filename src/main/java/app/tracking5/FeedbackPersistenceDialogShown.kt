/*
 * Declares a singleton tracking event for showing the save-feedback dialog.
 */
package app.tracking5

data object FeedbackPersistenceDialogShown : TrackingEvent(
    "feedback persistence dialog shown",
    "feedback persistence",
    "show",
    "display save feedback dialog"
)
