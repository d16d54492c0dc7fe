/*
 * Flight source that hands loading to the persister and returns its Completable, which subscribes
 * on the database IO scheduler.
 */
package flights

import app.dispatch.DispatcherProvider
import flightbooking.FlightBookingDao
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import org.joda.time.DateTime

class BookedFlightSource(
    private val bookingDao: FlightBookingDao,
    private val clock: Provider<DateTime>,
    private val schedulers: DispatcherProvider,
    private val flightDBProvider: FlightDBSync,
    private val flightDBPersister: FlightDBPersister,
) : FlightSource {

  override fun loadFlights(): Completable = flightDBPersister.loadFlights()
}
