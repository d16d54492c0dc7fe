package app.tracking5

data object TaltaRo : TrackingEvent(
    title = "click flight widget",
    category = "flight widget",
    action = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "flight info flight widget | phase:${phase}"
    }

    /**
     * Prints "Widget" instead of the default object name TaltaRo.
     */
    override fun toString() = "Widget"
}
