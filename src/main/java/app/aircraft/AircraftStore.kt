/*
 * Abstract store over AppDatabase for AircraftDB records: insert is synchronous and returns a
 * Long, while syncing and clearing run as Completables.
 */
package app.aircraft

import io.reactivex.rxjava3.core.Completable
import com.ixlelia.lhgroupapp.core.database.AppDatabase

abstract class AircraftStore(private val db: AppDatabase) {

    abstract fun syncAll(): Completable

    abstract fun insert(aircraft: AircraftDB): Long

    abstract fun clearAll(): Completable
}
