package liveactivity

/**
 * The state of the followed flight that a live notification shows.
 */
enum class NotificationStatus {
    ON_TIME,
    DELAYED,
    CANCELLED,
    MISCONNECTION_RISK,
    UNKNOWN
}
