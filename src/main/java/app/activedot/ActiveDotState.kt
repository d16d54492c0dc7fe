package app.activedot

/**
 * Starts hidden until the first visibility value arrives.
 */
data class ActiveDotState(val shouldShowActiveDot: Boolean = false) {
    /** The host's name for the same flag: the profile tab icon shows its dot. */
    val needsUserIconIndicator: Boolean get() = shouldShowActiveDot
}
