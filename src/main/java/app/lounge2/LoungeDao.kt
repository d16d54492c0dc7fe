/*
 * Room DAO for lounge rows that also reaches the departure-lounge DAO through the database. A read
 * pairs one stored lounge with its departures. A write replaces the whole lounges table, then
 * inserts each lounge followed by the departures whose lounge code matches it, all inside one
 * transaction.
 */
package app.lounge2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.withTransaction
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import valdatia.ValdaTiaDB
import valdatia.ValdaTiaDBRel

@Dao
abstract class LoungeDao(
    private val db: AppDatabase
) {
    /**
     * All lounges in one airport with sorted departure lounges.
     */
    suspend fun getLoungesWithSortedDepartures(iataCode: String): List<LoungeDBRel> {
        // Returns one element, pairing this lounge with the departures fetched for the same code,
        // or none when no lounge is stored for the code. Any ordering comes from
        // fetchDepartureLounges.
        val loungeDb = findByIataCode(iataCode) ?: return emptyList()
        // The lounge row and its departures come from two separate queries on the same code, and
        // each departure row is wrapped in its own ValdaTiaDBRel.
        return db
            .valdaTiaDao()
            .fetchDepartureLounges(iataCode)
            .map { ValdaTiaDBRel(it) }
            .let {
                listOf(
                    LoungeDBRel(
                        loungeDB = loungeDb,
                        valdaTiaDBRels = it
                    )
                )
            }
    }

    @Query("SELECT * FROM ${LoungeDB.TABLE_NAME} WHERE ${LoungeDB.Companion.ColumnNames.IATA_CODE} = :iataCode")
    abstract suspend fun findByIataCode(iataCode: String): LoungeDB?

    @Query("DELETE FROM ${LoungeDB.TABLE_NAME}")
    abstract suspend fun deleteAll()

    /**
     * COUNT(*) > 0 yields a single row, which is true when at least one lounge is stored, so LIMIT
     * 1 does not change the result.
     */
    @Query("SELECT COUNT(*) > 0 FROM ${LoungeDB.TABLE_NAME} LIMIT 1")
    abstract suspend fun hasLounges(): Boolean

    /**
     * A lounge whose IATA code is already stored replaces that row, so duplicate codes in one
     * batch leave only the last one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLounge(lounge: LoungeDB): Long

    /**
     * Clearing first makes the stored lounges exactly the given list. Because the delete and the
     * inserts share one transaction, a failure keeps the previous rows. deleteAll clears only the
     * lounges table.
     */
    @Transaction
    open suspend fun insertAll(
        allLoungeDbRels: List<LoungeDBRel>,
        valdaTiaDBRels: List<ValdaTiaDBRel>
    ) {
        deleteAll()
        insertAllInTransaction(allLoungeDbRels, valdaTiaDBRels)
    }

    private suspend fun insertAllInTransaction(
        allLoungeDBRels: List<LoungeDBRel>,
        valdaTiaDBRels: List<ValdaTiaDBRel>
    ) {
        db.withTransaction {
            allLoungeDBRels.forEach { loungeDBRel ->
                val loungeDB = loungeDBRel.loungeDB
                insertLounge(loungeDB)
                // Departures come from the separate valdaTiaDBRels argument, not from each
                // LoungeDBRel. A departure whose lounge code matches no lounge in the batch is
                // never inserted.
                valdaTiaDBRels
                    .filter { it.valdaTiaDB.loungesIataCode == loungeDB.iataCode }
                    .forEach { valdaTiaDBRel ->
                        // TODO: Remove clone, return ValdaTiaDB from ValdaTiaDBRel
                        val valdaTia = valdaTiaDBRel.valdaTiaDB
                        db.valdaTiaDao().insert(
                            ValdaTiaDB(
                                id = valdaTia.id,
                                loungesIataCode = valdaTia.loungesIataCode,
                                name = valdaTia.name,
                                type = valdaTia.type,
                                access = valdaTia.access,
                                openingHours = valdaTia.openingHours,
                                description = valdaTia.description,
                                location = valdaTia.location,
                                membership = valdaTia.membership,
                                highlights = valdaTia.highlights
                            )
                        )
                    }
            }
        }
    }
}
