/*
 * Reports a refresh as due when the stored last-seen time is more than 30 minutes old, e.g. saved
 * at 09:29 and now 10:00.
 */
package app.midavia

import app.datetime.dateTimeToEpochSeconds
import org.joda.time.DateTime

class ShouldRefreshMidaviaInteractor(private val midaviaPreferences: MidaviaPreferences) {

    private fun isStale(currentDateTime: DateTime): Boolean =
        midaviaPreferences.getLastSeenTimestamp() < currentDateTime.minusMinutes(30).dateTimeToEpochSeconds()

    fun shouldRefresh(currentDateTime: DateTime): Boolean = isStale(currentDateTime)
}
