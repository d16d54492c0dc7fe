package app.profile.activedot

import app.datetime.EpochClock
import app.sync.expiry.ExpiredRequestBodyCleaner
import java.util.concurrent.TimeUnit

class ActiveDotWeekInteractor(
    private val repository: ExpiredRequestBodyCleaner,
    private val currentTimestampProvider: EpochClock,
) {

    suspend operator fun invoke() {
        val startDate = currentTimestampProvider.currentMillis()
        // 7 days gives 604800000 milliseconds, added directly to the clock value.
        val oneWeekInMillis = TimeUnit.DAYS.toMillis(7L)
        val endDate = startDate + oneWeekInMillis

        // The range runs from the current clock value to that value plus 604800000.
        repository.deleteExpiredBodies(currentTime = startDate, expirationTime = endDate)
    }

    companion object
}
