package time

/**
 * The current wall-clock time in milliseconds since the epoch.
 */
fun getTimestampMilliseconds(): Long = System.currentTimeMillis()
