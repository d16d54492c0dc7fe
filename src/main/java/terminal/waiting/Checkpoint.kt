/*
 * Holds one checkpoint's name, minimum and maximum waiting times, status indicator and optional
 * last update.
 */
package terminal.waiting

import availability.AvailabilityStatus

data class Checkpoint(
        val name: String,
        val minTime: Int,
        val maxTime: Int,
        val waitingTimeIndicator: AvailabilityStatus,
        val lastUpdateDate: String?
)
