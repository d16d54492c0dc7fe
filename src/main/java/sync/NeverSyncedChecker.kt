/*
 * Reports that no sync ever succeeded when the last-success instant equals EpochTime.epoch.
 */
package sync

import app.locale2.EpochTime
import org.joda.time.DateTime

class NeverSyncedChecker {
    fun isNeverSynced(lastSuccess: DateTime): Boolean = lastSuccess.isEqual(EpochTime.epoch)
}
