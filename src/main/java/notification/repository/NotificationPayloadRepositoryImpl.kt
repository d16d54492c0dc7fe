/*
 * Writes departure gate and estimated departure time changes into the local flight store, and
 * records a flight's current departure gate as a history entry. The flight row is addressed by
 * airline code, flight number and flight date taken from the FlightId.
 * storePreviousFlightDepartureGate reads whatever gate is stored when it runs, so it must be
 * called before updateDepartureGate for the history entry to hold the old gate.
 */
package notification.repository

import app.datetime.EpochClock
import app.flightupdate.SysaVikHistory
import app.flightupdate.FlightUpdateType
import flight.history.SysaVikHistoryMapper
import flight.history.SysaVikHistoryRepository
import flight.model.FlightId
import flight2.FlightDBMapper
import flight2.FlightDao
import kotlinx.coroutines.flow.first
import notification.domain.repository.NotificationPayloadRepository
import org.joda.time.DateTime

internal class NotificationPayloadRepositoryImpl(
    private val flightDao: FlightDao,
    private val flightMapper: FlightDBMapper,
    private val sysaVikHistoryMapper: SysaVikHistoryMapper,
    private val sysaVikHistoryDao: SysaVikHistoryRepository,
    private val currentTimestampProvider: EpochClock,
) : NotificationPayloadRepository {
    override suspend fun updateDepartureGate(flightId: FlightId, newGate: String) {
        flightDao.updateDepartureGate(flightId.flightNumber.airlineIata, flightId.flightNumber.number, flightId.flightDate, newGate)
    }

    override suspend fun updateEstimatedDepartureTime(flightId: FlightId, newEtd: DateTime) {
        flightDao.updateEstimatedDepartureTime(flightId.flightNumber.airlineIata, flightId.flightNumber.number, flightId.flightDate, newEtd)
    }

    override suspend fun storePreviousFlightDepartureGate(flightId: FlightId) {
        // first() takes a single snapshot of the flow rather than observing it; if no flight
        // matches the id, nothing is written.
        val flightToUpdate = flightDao.getFlight(flightId.id).first()?.let { flightMapper.toDomain(it) } ?: return
        // A flight with no departure or no gate yields no history row.
        val lastGate = flightToUpdate.departure?.gate ?: return

        SysaVikHistory(
            flightId = flightToUpdate.id,
            timestamp = currentTimestampProvider.currentMillis(),
            updateType = FlightUpdateType.DEPARTURE_GATE_CHANGE,
            lastValue = lastGate,
        ).also {
            // The entry carries the current epoch millis and the gate-change type.
            sysaVikHistoryDao.insert(sysaVikHistoryMapper.toDb(it))
        }
    }
}
