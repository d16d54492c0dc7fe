package app.datasync.state2

import app.datasync.state.DataSyncStateStore
import app.dispatch.DispatcherProvider
import app.locale2.EpochTime
import org.joda.time.DateTime
import sync.SyncDataType
import sync.SyncStatePersister

class DataSyncStatePersister(
    private val dataSyncStatePreferences: DataSyncStateStore,
    private val coreSchedulers: DispatcherProvider
) : SyncStatePersister {

    /**
     * Keyed by the enum constant name, so renaming a constant orphans its stored time.
     */
    override fun save(type: SyncDataType, dateTime: DateTime): Oz.b_2 {
        return dataSyncStatePreferences.saveDateTime(
            key = type.name,
            dateTime = dateTime
        )
    }

    /**
     * Reads the same name-based key as save().
     */
    override fun observeLastSuccess(type: SyncDataType): Oz.s_2<DateTime> {
        return dataSyncStatePreferences.observeDateTime(type.name)
            .C()
            .B(coreSchedulers.diskIO)
    }

    // Resets every sync type to the epoch; errors are swallowed.
    override fun clear(): Oz.b_2 =
        Oz.o_2.B(SyncDataType.values().toList())
            .v {
                // After clear, loadState sees the epoch as the last success for every type.
                save(it, EpochTime.epoch)
            }
            .D()
}
