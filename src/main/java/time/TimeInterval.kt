package time

/**
 * A length of time in milliseconds, as the capture feedback uses it (e.g. how long to vibrate).
 */
data class TimeInterval(val milliseconds: Long) {
    companion object {
        fun of(milliseconds: Long): TimeInterval = TimeInterval(milliseconds)
    }
}
