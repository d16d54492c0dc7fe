/*
 * Builds the sync status text for a screen. It gives a never-synced message, or a last-synced
 * message with the time since the last success. The never-synced check runs first, so the period
 * is formatted only when a sync has happened.
 */
package app.messages

import app.locale2.StringResources
import app.resources3.ResourceIds
import datasync.notification.Screen
import org.joda.time.DateTime
import sync.NeverSyncedChecker

class SyncMessageFactory(
    private val stringProvider: StringResources,
    private val syncHasNeverHappenedInteractor: NeverSyncedChecker,
    private val printPeriodFromNowInteractor: PrintPeriodFromNowInteractor,
) {
    fun create(
        screen: Screen,
        lastSuccess: DateTime,
    ): String {
        return if (hasNeverSynced(lastSuccess)) {
            neverSyncedMessage(screen)
        } else {
            syncedMessage(screen, lastSuccess)
        }
    }

    private fun hasNeverSynced(lastSuccess: DateTime) =
        syncHasNeverHappenedInteractor.isNeverSynced(lastSuccess)

    private fun syncedMessage(
        screen: Screen,
        lastSuccess: DateTime,
    ) = when (screen) {
        Screen.GLOBAL -> stringProvider.getFormatted(ResourceIds.lastSyncedMessage, formatPeriod(lastSuccess))
    }

    private fun formatPeriod(lastSuccess: DateTime) =
        printPeriodFromNowInteractor.format(lastSuccess)

    private fun neverSyncedMessage(screen: Screen) =
        when (screen) {
            Screen.GLOBAL -> stringProvider.getFormatted(ResourceIds.neverSyncedMessage)
        }
}
