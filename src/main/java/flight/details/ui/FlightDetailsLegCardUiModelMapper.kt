package flight.details.ui

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import app.ui.flightcard.FlightCardUiModelMapper
import cysatix.CysaTixSearchStatus

/**
 * The card of one leg: its flight card, its baggage rows and the banner of what affects the leg.
 */
class FlightDetailsLegCardUiModelMapper(
    private val flightCardUiModelMapper: FlightCardUiModelMapper,
    private val baggageMapper: FlightDetailsBaggageMapper,
    private val bannerFactory: BoundBannerFactory,
) {

    fun map(
        flightBooking: FlightBooking,
        legIndex: Int,
        bound: Bound,
        cysaTixSearchStatus: CysaTixSearchStatus?,
    ): FlightDetailsLegCardUiModel =
        FlightDetailsLegCardUiModel(
            flightUiModel = flightCardUiModelMapper.createFromBooking(flightBooking, legIndex, cysaTixSearchStatus),
            baggageUiModel = baggageMapper.createBaggageUiModel(flightBooking, bound),
            cardBannerUiModel = bannerFactory.createBanner(bound, listOf(flightBooking), bound.flightBookings.size),
        )
}
