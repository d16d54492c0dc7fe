package app.datetime

/**
 * Source of the current time as epoch milliseconds.
 */
interface EpochClock {
    fun currentMillis(): Long
}
