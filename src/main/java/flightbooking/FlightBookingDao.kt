package flightbooking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Access to the FlightBooking table.
 */
@Dao
interface FlightBookingDao {

    /**
     * A stored flight booking with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(flightBooking: FlightBooking)
}
