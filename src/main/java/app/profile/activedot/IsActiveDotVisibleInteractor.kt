/*
 * Maps the stream of stored expiration times to visibility flags. Null times are skipped, and each
 * remaining time yields whether the clock reads earlier than it.
 */
package app.profile.activedot

import app.datetime.EpochClock
import app.sync.expiry.ExpiredRequestBodyCleaner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class IsActiveDotVisibleInteractor(
    private val repository: ExpiredRequestBodyCleaner,
    private val currentTimestampProvider: EpochClock,
) {

    // The dot stays visible while the stored expiry lies in the future.
    operator fun invoke(): Flow<Boolean> = repository.observeExpirationTimes().filterNotNull().map { expiredTime ->
        val currentTime = currentTimestampProvider.currentMillis()
        // The clock is read on each emission, and the comparison is strict: now 1000 with expiry
        // 1000 gives false.
        currentTime < expiredTime
    }
}
