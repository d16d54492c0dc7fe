/*
 * Turns a list of bounds into upcoming flight cards, one per bound in the same order, and an empty
 * list gives an empty result. For each bound, toUiModel first resolves the membership status and
 * booking state. It then feeds them to the banner, class-and-stops and status-for-a-day mappers,
 * while the other fields come straight from the bound or from their own mappers.
 */
package app.upcoming

import app.airport.AirportInfoUiModelMapper
import app.booking3.Bound
import app.flight.bounds.BookingStateMapper
import app.resource.RelatedCardBannerFactory
import membership2.MembershipStatusCalculator
import app.flight.time.BoundTimeRelationMapper

internal class UpcomingFlightListMapper(
    private val upcomingFlightUiModelMapper: UpcomingFlightUiModelMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val boundTimeRelationMapper: BoundTimeRelationMapper,
    private val cardBannerUiModelFactory: RelatedCardBannerFactory,
    private val classAndStopsUiModelMapper: BoundUiModelMapper,
    private val boundAdditionalInformationProvider: BookingStateMapper,
    private val statusForADayUiModelMapper: StatusForADayMapper,
    private val getMembershipStatusForFlightInteractor: MembershipStatusCalculator,
) {
    fun toUiModels(
        boundList: List<Bound>,
        canMarkFlightWithBirthdayBanner: Boolean = false,
        isFrequentFlyer: Boolean,
    ): List<UpcomingFlightCardUiModel> {
        // isItFirstItem comes from indexOf, which returns the first match, so a later bound equal
        // to the first one also counts as first.
        return boundList.map {
            toUiModel(
                it,
                boundList.indexOf(it) == 0,
                canMarkFlightWithBirthdayBanner,
                isFrequentFlyer
            )
        }
    }

    private fun toUiModel(
        bound: Bound,
        isItFirstItem: Boolean,
        canMarkFlightWithBirthdayBanner: Boolean,
        isFrequentFlyer: Boolean,
    ): UpcomingFlightCardUiModel {
        val membershipStatus = getMembershipStatusForFlightInteractor.resolve(bound)

        // The birthday flag reaches the booking state only for the first card: with
        // canMarkFlightWithBirthdayBanner true and three bounds, only the first call passes true.
        val bookingState = boundAdditionalInformationProvider.getBookingState(
            bound,
            isItFirstItem && canMarkFlightWithBirthdayBanner,
            isFrequentFlyer
        )

        // The banner and statusForADayUiModel both use this same bookingState, so they agree for
        // one card.
        val cardBanner = cardBannerUiModelFactory.boundRelatedCardBanner(bound, bookingState)

        return UpcomingFlightCardUiModel(
            boundId = bound.journeyId,
            tripPnr = bound.tripPnr,
            airportInfoUiModel = airportInfoUiModelMapper.mapBound(bound),
            flightInfoUiModel = upcomingFlightUiModelMapper.toUiModel(bound),
            isPast = boundTimeRelationMapper.isPast(bound),
            isMultiLeg = bound.hasMultipleFlightBookings,
            bannerUiModel = cardBanner,
            classAndStopsUiModel = classAndStopsUiModelMapper.toCardModel(bound, membershipStatus),
            statusForADayUiModel = statusForADayUiModelMapper.toStatusForADayModel(
                bookingState,
                membershipStatus
            )
        )
    }
}
