/*
 * Holds a flight DAO, an entity mapper and dispatchers, and declares no behaviour of its own.
 */
package flights

import app.dispatch.DispatcherProvider
import flight2.FlightDBMapper
import flight2.FlightDao

class FlightDBSync(
    private val flightDao: FlightDao,
    private val flightDBMapper: FlightDBMapper,
    private val schedulers: DispatcherProvider,
)
