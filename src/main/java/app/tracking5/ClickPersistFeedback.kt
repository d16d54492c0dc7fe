package app.tracking5

/**
 * Public, unlike the internal events here, so other modules can reference it.
 */
data object ClickPersistFeedback : TrackingEvent(
    eventTitle = "click persist feedback",
    eventInfo1 = "feedback persistence",
    eventInfo2 = "click",
    eventInfo3 = "save feedback locally"
)
