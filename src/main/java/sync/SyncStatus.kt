/*
 * Describes a sync outcome as pending, synced or failed, each with its last update time. Failed
 * also carries the cause, and NEVER_SYNCED is a Synced value at the epoch.
 */
package sync

import app.locale2.EpochTime
import org.joda.time.DateTime

sealed class SyncStatus(open val lastUpdate: DateTime) {

    data class Pending(override val lastUpdate: DateTime) : SyncStatus(lastUpdate) {
        /**
         * Each variant's toString returns only a status symbol, so logs omit lastUpdate and the
         * throwable.
         */
        override fun toString() = "\uD83D\uDD51"
    }

    data class Synced(override val lastUpdate: DateTime) : SyncStatus(lastUpdate) {
        override fun toString() = "✅"
    }

    data class Failed(override val lastUpdate: DateTime, val throwable: Throwable) : SyncStatus(lastUpdate) {
        override fun toString() = "❌"
    }

    companion object {
        val NEVER_SYNCED = Synced(lastUpdate = EpochTime.epoch)
    }

    // Pending while no sync has ever succeeded.
    val isUnsynced: Boolean
        get() = this is Pending && this.lastUpdate == EpochTime.epoch
}
