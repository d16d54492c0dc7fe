package terminal.waiting

/**
 * A checkpoint of the waiting-times answer: the waiting range in minutes, the workload by its
 * one-letter key (availability.AvailabilityStatus) and the time of the last measurement (ISO 8601).
 */
data class CheckpointResponse(
    val name: String,
    val minTime: Int,
    val maxTime: Int,
    val waitingTimeIndicator: String,
    val lastUpdateDate: String? = null,
)
