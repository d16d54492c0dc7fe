/*
 * Decides whether a refresh is due by comparing the last refresh date with a point twelve hours
 * before now, and logs the case where no refresh is needed.
 */
package protection.excludedendpoints

import java.time.OffsetDateTime
import logging.Logger

class ExcludedEndpointsRefreshPolicy {
    fun isRefreshNeeded(lastRefreshDate: OffsetDateTime): Boolean {
        val refreshValidityDuration: java.time.Duration = java.time.Duration.ofHours(12)
        val validityDate = OffsetDateTime.now().minus(refreshValidityDuration)

        // The comparison is strict: with now at 20:00 the cutoff is 08:00, so a refresh at 07:59
        // needs renewing but one at exactly 08:00 does not.
        val isNeeded = lastRefreshDate.isBefore(validityDate)
        if (!isNeeded) {
            Logger.log("ProtectionExcludedEndpoints - exceptions - refresh not needed, validityDate: $validityDate, last update: $lastRefreshDate")
        }
        return isNeeded
    }

    companion object
}
