package sync

import Oz.s_2
import org.joda.time.DateTime

interface SyncStatePersister {
    fun save(type: SyncDataType, dateTime: DateTime): Oz.b_2

    /**
     * LastSyncTimeProvider observes only BOOKING and BOARDING_PASS.
     */
    fun observeLastSuccess(type: SyncDataType): s_2<DateTime>

    fun clear(): Oz.b_2
}
