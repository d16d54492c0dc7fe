package airportcheck

import airport.AirportRepository
import app.airport2.Airport
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Looks up the origin and destination of booking criteria among the known airports. A blank code
 * or an airport that is not found counts as missing. Only the destination, or both, can be kept:
 * a known origin without a known destination gives Failure.
 */
class CheckBookingCriteriaAirportsInteractor(
    private val airportRepository: AirportRepository,
) {

    fun execute(origin: BookingAirport, destination: BookingAirport): Single<CheckAirportsResult> =
        Single.zip(findAirport(origin.iataCode), findAirport(destination.iataCode)) { foundOrigin, foundDestination ->
            val originAirport = foundOrigin.orElse(null)
            val destinationAirport = foundDestination.orElse(null)
            when {
                originAirport != null && destinationAirport != null ->
                    CheckAirportsResult.Route(origin = originAirport, destination = destinationAirport)
                destinationAirport != null -> CheckAirportsResult.DestinationOnly(destinationAirport)
                else -> CheckAirportsResult.Failure
            }
        }

    private fun findAirport(iataCode: String): Single<Optional<Airport>> =
        if (iataCode.isBlank()) {
            Single.just(Optional.empty())
        } else {
            airportRepository.getAirportByIataCode(iataCode)
                .map { Optional.of(it) }
                .onErrorReturnItem(Optional.empty())
        }
}
