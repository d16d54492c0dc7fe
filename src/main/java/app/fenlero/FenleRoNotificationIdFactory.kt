package app.fenlero

import app.booking3.Bound

/**
 * Derives a bound's notification and request id from its journeyId.
 */
internal class FenleRoNotificationIdFactory {
    /**
     * Example: a journeyId of "AB" gives 65*31+66 = 2081.
     */
    fun notificationId(bound: Bound): Int = bound.journeyId.hashCode()
}
