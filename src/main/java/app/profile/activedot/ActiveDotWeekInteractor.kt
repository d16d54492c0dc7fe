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
        // 7 days gives 604800, added directly to the clock value.
        val oneWeekInSeconds = TimeUnit.DAYS.toSeconds(7L)
        val endDate = startDate + oneWeekInSeconds

        // The range runs from the current clock value to that value plus 604800.
        repository.deleteExpiredBodies(currentTime = startDate, expirationTime = endDate)
    }

    companion object
}
