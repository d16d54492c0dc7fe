package app.tracking5

data object FlightRotations : TrackingEvent(
    eventTitle = "click aircraft tracking button",
    eventInfo1 = "flight rotations",
    eventInfo2 = "click"
) {
    /**
     * withRoot("home") sets "aircraft tracking button | rootEntry:home" on the shared object.
     */
    fun withRoot(root: String) = apply {
        label = "aircraft tracking button | rootEntry:${root}"
    }
}
