/*
 * Builds the network error outcome with one of two messages: a never-synced message, or one that
 * says how long ago the last sync succeeded, measured up to the current time.
 */
package app.messages

import app.locale2.StringResources
import app.resources3.ResourceIds
import datasync.notification.NotificationState
import org.joda.time.DateTime
import sync.NeverSyncedChecker

class NetworkErrorMapper(
    private val stringProvider: StringResources,
    private val syncHasNeverHappenedInteractor: NeverSyncedChecker,
    private val printPeriodFromNowInteractor: PrintPeriodFromNowInteractor,
) {
    fun map(event: NotificationState.NetworkError) = Outcome.NetworkError(
        message = message(event.lastSuccess),
    )

    private fun message(lastSuccess: DateTime): String {
        // The never-synced check runs first, so the period formatter is called only when a real
        // last sync time exists.
        return if (hasNeverSynced(lastSuccess)) {
            stringProvider.getFormatted(ResourceIds.networkErrorNeverSyncedMessage)
        } else {
            stringProvider.getFormatted(ResourceIds.networkErrorLastSyncedMessage, formatPeriod(lastSuccess))
        }
    }

    private fun formatPeriod(lastSuccess: DateTime) =
        printPeriodFromNowInteractor.format(lastSuccess)

    private fun hasNeverSynced(lastSuccess: DateTime) =
        syncHasNeverHappenedInteractor.isNeverSynced(lastSuccess)
}
