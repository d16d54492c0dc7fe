package boundphase

import app.booking3.TransportType
import flight.model.FlightPhase

/**
 * Where a bound stands: the index of its flight booking the phase refers to, the phase of that
 * flight, and how that flight is operated.
 */
data class BoundPhase(
    val index: Int,
    val phase: FlightPhase,
    val transportType: TransportType = TransportType.AIRCRAFT,
)
