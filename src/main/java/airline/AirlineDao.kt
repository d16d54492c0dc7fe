/*
 * Room DAO that writes, lists, counts and prunes airline rows. insertAll writes a whole batch
 * inside one database transaction and upserts each airline: it first tries an insert that ignores
 * conflicts, then updates when the code already exists. getAllAirlines emits the table sorted by
 * name as a Flowable.
 */
package airline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.withTransaction
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class AirlineDao(private val db: AppDatabase) {

    /**
     * IGNORE makes an insert with a clashing primary key return -1 instead of failing, and upsert
     * depends on that value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(airline: AirlineDB): Long

    @Update
    abstract suspend fun update(airline: AirlineDB)

    @Transaction
    open suspend fun insertAll(airlinesWithTimestamps: AirlinesWithTimestampsDB) {
        // Because the loop runs in one transaction, an exception partway through rolls back the
        // whole batch instead of leaving it half written.
        db.withTransaction {
            airlinesWithTimestamps.airlines.forEach { airline ->
                upsert(airline)
            }
        }
    }

    // An ignored insert returns -1, meaning the row already exists and is updated instead
    private suspend fun upsert(airline: AirlineDB) {
        val rowId = insert(airline)
        if (rowId == -1L) {
            update(airline)
        }
    }

    @Query("SELECT * FROM airlines ORDER BY name ASC")
    abstract fun getAllAirlines(): Flowable<List<AirlineDB>>

    /**
     * Yields true only when the table has no rows, since iata_code is a non-null key and so is
     * counted for every row.
     */
    @Query("SELECT COUNT(iata_code) == 0 FROM airlines")
    abstract suspend fun isEmpty(): Boolean

    /**
     * Deletes every airline whose code is not in iataCodes (the ones still in use).
     */
    @Query("DELETE FROM airlines WHERE iata_code NOT IN (:iataCodes)")
    abstract suspend fun deleteByIataCodes(iataCodes: List<String>)
}
