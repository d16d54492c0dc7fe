package flight2

import androidx.room.Dao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Access to the Flight table and the rows its flights refer to.
 */
@Dao
interface FlightDao {

    /**
     * Every stored flight with its details, now and again after every change.
     */
    val flightsWithDetails: Flowable<List<FlightWithDetails>>

    fun getAllFlights(): Flowable<List<FlightWithDetails>>

    /**
     * The flight with this id, or null while none is stored.
     */
    fun getFlight(id: String): Flow<FlightWithDetails?>

    /**
     * Stores the flights with the airlines, aircraft and airports they refer to; a stored flight
     * with the same id is replaced.
     */
    fun insertFlights(flights: List<FlightWithDetails>): Completable

    /**
     * Loads the stored flights into memory.
     */
    fun loadFlights(): Completable

    fun clearAll(): Completable

    /**
     * Deletes the flights no flight booking refers to any more.
     */
    fun deleteOrphans(): Completable

    /**
     * The flight is matched on its airline, number and date.
     */
    suspend fun updateDepartureGate(airlineIataCode: String, number: String, date: LocalDate, gate: String)

    suspend fun updateEstimatedDepartureTime(airlineIataCode: String, number: String, date: LocalDate, estimatedTime: DateTime)
}
