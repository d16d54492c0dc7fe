package flightbooking

import androidx.room.Dao

/**
 * Access to the FlightBooking table. Its queries are not used by the code yet.
 */
@Dao
interface FlightBookingDao
