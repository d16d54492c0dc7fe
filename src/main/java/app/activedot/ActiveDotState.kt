package app.activedot

/**
 * Starts hidden until the first visibility value arrives.
 */
data class ActiveDotState(val shouldShowActiveDot: Boolean = false)
