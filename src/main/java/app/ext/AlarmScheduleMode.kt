package app.ext

/**
 * Describes how alarms can be scheduled
 */
enum class AlarmScheduleMode {
    /**
     * Exact scheduling is available: we are running on Android < S or user also granted us permission to
     * schedule a relatively intrusive exact alarm on Android S or above.
     */
    EXACT,

    /**
     * Only inexact scheduling is available.
     */
    INEXACT
}
