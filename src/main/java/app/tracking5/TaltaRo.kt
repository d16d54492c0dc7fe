package app.tracking5

data object TaltaRo : TrackingEvent(
    eventTitle = "click flight widget",
    eventInfo1 = "flight widget",
    eventInfo2 = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "flight info flight widget | phase:${phase}"
    }

    /**
     * Prints "Widget" instead of the default object name TaltaRo.
     */
    override fun toString() = "Widget"
}
