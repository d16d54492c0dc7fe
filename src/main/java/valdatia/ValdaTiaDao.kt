package valdatia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The departure lounges (ValdaTiaDB rows) of the lounges table; LoungeDao reads and writes them
 * together with their lounge. ValdaTiaDao_Impl holds the queries.
 */
@Dao
interface ValdaTiaDao {

    /**
     * The departure lounges of the lounge with this IATA code, sorted by name.
     */
    @Query("SELECT * FROM ValdaTia WHERE loungesIataCode = :iataCode ORDER BY name ASC")
    suspend fun fetchDepartureLounges(iataCode: String): List<ValdaTiaDB>

    /**
     * A row whose id is already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(valdaTia: ValdaTiaDB)
}
