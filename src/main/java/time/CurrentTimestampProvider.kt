package time

import java.util.concurrent.TimeUnit

/**
 * The current time as whole seconds since the epoch, the unit that token validity timestamps use.
 */
class CurrentTimestampProvider {
    fun currentTimestamp(): Long = TimeUnit.MILLISECONDS.toSeconds(getTimestampMilliseconds())
}
