/*
 * Builds the services section for one airport along a booking bound. The airport at position i
 * sits between flight booking i-1, which arrives there, and booking i, which departs from it. So
 * arrival labels come from the previous booking's airline and departure labels from the next
 * booking's airline. If both lists are empty the result is NoServicesFound. Otherwise each side
 * also gets a call-to-action flag, based on the airline's services listed on the airport, feature
 * toggles and, for departures, a lounge lookup.
 */
package solledor.details

import app.airport2.Airport
import app.airportservices.ArrivalLoungeType
import app.airportservices.DepartureService
import app.booking3.Bound
import app.config2.FeatureToggles
import interactor.GetLoungeListInteractor

class SolleDorServicesDetailsUiModelMapper(
    private val solleDorServicesFromAirportMapper: ServiceLabelMapper,
    private val getLoungeListInteractor: GetLoungeListInteractor,
    private val featureConfig: FeatureToggles,
) {

    private fun getPreviousSegmentServices(
        bound: Bound,
        index: Int,
        airport: Airport,
    ): List<String> {
        // getOrNull turns an out-of-range booking index into an empty list rather than an
        // exception.
        return bound.flightBookings.getOrNull(index - 1)?.let {
            solleDorServicesFromAirportMapper.arrivalServiceLabels(
                from = airport,
                forAirline = it.flight.airline.iataCode,
            )
        } ?: emptyList()
    }

    private fun getNextSegmentServices(bound: Bound, index: Int, airport: Airport): List<String> {
        return bound.flightBookings.getOrNull(index)?.let {
            solleDorServicesFromAirportMapper.departureServiceLabels(
                from = airport,
                forAirline = it.flight.airline.iataCode,
            )
        } ?: emptyList()
    }

    private fun shouldShowArrivalLoungeCta(bound: Bound, index: Int, airport: Airport): Boolean {

        // Missing airline services, or no entry for this airline, count as no arrival lounge.
        val arrivalLoungeAvailable = bound.flightBookings.getOrNull(index - 1)?.let { booking ->
            airport.solleDorServices?.get(booking.flight.airline.iataCode)
                ?.arrivalServices?.contains(ArrivalLoungeType.ARRIVAL_LOUNGE) ?: false
        } ?: false

        return arrivalLoungeAvailable && featureConfig.isFirstClassArrivalServiceEnabled()
    }

    private suspend fun showDepartureServicesCta(
        bound: Bound,
        index: Int,
        airport: Airport,
    ): Boolean {

        val hasFirstClassLounge =
            bound.flightBookings.getOrNull(index)?.let { booking ->
                airport.solleDorServices?.get(booking.flight.airline.iataCode)
                    ?.departureServices
                    ?.contains(DepartureService.FIRST_CLASS_LOUNGE) ?: false
            } ?: false

        // Returns early so that the suspending lounge lookup runs only when the departing airline
        // offers a first-class lounge here.
        if (!hasFirstClassLounge) return false

        return getLoungeListInteractor.getLoungeList(airport.iataCode).isNotEmpty()
                && featureConfig.isShowFirstClassLoungeArrivalCta()
    }

    suspend operator fun invoke(
        bound: Bound,
        airport: Airport,
        airportIndex: Int,
        airportListSize: Int,
    ): ServicesUiModel {
        // Example with 3 airports: index 0 gets no arrival labels, index 2 gets no departure
        // labels, and index 1 gets arrival labels from booking 0 and departure labels from booking
        // 1.
        val arrivalServices =
            when (airportIndex != 0) {
                true -> getPreviousSegmentServices(bound, airportIndex, airport)
                false -> emptyList()
            }

        val departureServices =
            when (airportIndex != airportListSize - 1) {
                true -> getNextSegmentServices(bound, airportIndex, airport)
                false -> emptyList()
            }

        if (arrivalServices.isEmpty() && departureServices.isEmpty()) {
            return ServicesUiModel.NoServicesFound
        }

        // Each flag is computed on its own, whether or not that side's label list is empty.
        val showArrivalServicesCta = shouldShowArrivalLoungeCta(bound, airportIndex, airport)
        val showDepartureServicesCta = showDepartureServicesCta(bound, airportIndex, airport)

        return ServicesUiModel.Content(
            arrivalServices = arrivalServices,
            showArrivalServicesCta = showArrivalServicesCta,
            departureServices = departureServices,
            showDepartureServicesCta = showDepartureServicesCta,
        )
    }
}
