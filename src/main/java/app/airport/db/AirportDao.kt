/*
 * Reads and writes the airport table through Room, and offers a transactional bulk upsert that
 * also stores airport and country name translations. Reads return RxJava Single or Flowable, while
 * the writes are suspend or blocking calls. The upsert depends on insertRow returning -1 under
 * IGNORE when the key already exists, after which updateAirport rewrites that row.
 */
package app.airport.db

import airport.names.AirportCountryNameDB
import airport.names.AirportNameDB
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.withTransaction
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class AirportDao(private val db: AppDatabase) {

    open suspend fun insertAll(
        airports: List<AirportDB>,
        airportsTranslations: List<AirportNameDB>,
        countriesTranslations: List<AirportCountryNameDB>
    ) {
        // All three writes share one transaction, so if any write fails, the airport upserts are
        // rolled back as well.
        db.withTransaction {
            airports.forEach { airport ->
                insertIfAbsent(airport)
            }

            db.countryNameStore().insertCountryNames(countriesTranslations)
            db.airportNameStore().insertAirportNames(airportsTranslations)
        }
    }

    // Inserts the airport; if the row already exists (-1), updates it instead.
    private suspend fun insertIfAbsent(airport: AirportDB) {
        if (insertRow(airport) == -1L) updateAirport(airport)
    }

    /**
     * Yields true only when the table holds no rows.
     */
    @Query("SELECT count(iataCode) == 0 FROM airport")
    abstract suspend fun isEmpty(): Boolean

    /**
     * Room's Single ends with an error, not a value, when no row matches the code.
     */
    @Query("SELECT * FROM airport WHERE iataCode = :iataCode")
    abstract fun getAirportByCode(iataCode: String): Single<AirportDB>

    @Query("SELECT * FROM airport WHERE iataCode IN(:iataCodes)")
    abstract fun getAirportsByCodes(iataCodes: List<String>): Flowable<List<AirportDB>>

    @Query("SELECT * FROM airport")
    abstract fun getAirports(): Single<List<AirportDB>>

    /**
     * The Flowable emits again each time the airport table changes.
     */
    @Query("SELECT * FROM airport")
    abstract fun observeAllAirports(): Flowable<List<AirportDB>>

    /**
     * REPLACE deletes a conflicting row and then inserts the new one; rows absent from the list
     * are left untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceAll(airports: List<AirportDB>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun updateAirport(airport: AirportDB)

    /**
     * A row skipped because of a key conflict returns -1; otherwise the new rowid is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertRow(airport: AirportDB): Long

    /**
     * Deletes every airport whose code is not in iataCodes (the ones still in use).
     */
    @Query("DELETE FROM airport WHERE iataCode NOT IN(:iataCodes)")
    abstract suspend fun deleteByIataCodes(iataCodes: List<String>)
}
