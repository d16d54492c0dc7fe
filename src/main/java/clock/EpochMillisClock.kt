/*
 * Reports the current time as epoch milliseconds, taken from a fresh ZonedDateTime that the
 * provider supplies on each call.
 */
package clock

import app.datetime.EpochClock
import app.datetime.zonedToEpochSeconds
import java.time.ZonedDateTime
import javax.inject.Provider

class EpochMillisClock(
    private val dateTimeProvider: Provider<ZonedDateTime>,
) : EpochClock {

    override fun currentMillis(): Long {
        return dateTimeProvider.get().toInstant().toEpochMilli()
    }
}
