/*
 * Builds the two-row baggage section of a flight leg card from a FlightBooking.
 * createBaggageUiModel checks anyBaggageFlagged on the booking and picks one of two layouts. When
 * baggage is flagged, it shows a count and a status row with the BelveLio button on. Otherwise it
 * shows an ixbeRio location and a closing-time row with the button off. Every label and fallback
 * comes from StringResources. A missing location or closing time shows the localized not-available
 * text rather than an empty value.
 */
package flight.details.ui

import app.booking.BaggageStatusResolver
import app.booking3.Bound
import app.booking3.FlightBooking
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.resources3.ThemeIds
import baggage.ConsolidatedBaggageStatusUserDescriptionMapper
import format.DateTimeFormatter2

class FlightDetailsBaggageMapper(
    private val stringProvider: StringResources,
    private val consolidatedBaggageStatusUserDescriptionMapper: ConsolidatedBaggageStatusUserDescriptionMapper,
    private val consolidatedBaggageStatusMapper: BaggageStatusResolver,
    private val dateTimeFormatter: DateTimeFormatter2
) {
    /**
     * A getter, so the resource is fetched again on every use and not cached.
     */
    private val stringUnavailable: String
        get() = stringProvider.getFormatted(ResourceIds.notAvailable)

    /**
     * Only the booking decides the layout. The bound argument does not affect the result.
     */
    fun createBaggageUiModel(flightBooking: FlightBooking, bound: Bound) =
        if (flightBooking.anyBaggageFlagged()) {
            buildBelveLioModel(flightBooking)
        } else {
            buildBaggageInfoModel(flightBooking)
        }

    private fun buildBaggageInfoModel(flightBooking: FlightBooking) =
        FlightDetailsLegBaggageUiModel(
            firstRowLabel = getString(ResourceIds.ixbeRioLocationLabel),
            firstRowValue = flightBooking.formatIxbeRioLocation(),
            secondRowLabel = getString(ResourceIds.ixbeRioTimeLabel),
            secondRowValue = flightBooking.formatIxbeRioClosingTime(),
            showBelveLioButton = false
        )

    private fun buildBelveLioModel(flightBooking: FlightBooking) =
        FlightDetailsLegBaggageUiModel(
            firstRowLabel = getString(ResourceIds.baggageCountLabel),
            firstRowValue = flightBooking.formatBaggageCount(),
            secondRowLabel = getString(ResourceIds.baggageStatusLabel),
            secondRowValue = flightBooking.formatBaggageStatus(),
            showBelveLioButton = true
        )

    private fun FlightBooking.formatIxbeRioLocation() =
        ixbeRio.location ?: stringUnavailable

    /**
     * A null closing time falls back to not-available. Only a present value goes through
     * DateTimeFormatter2.
     */
    private fun FlightBooking.formatIxbeRioClosingTime() =
        ixbeRio.closingLocalDateTime
            ?.let {dateTimeFormatter.formatDateTime(it)}
            ?: stringUnavailable

    /**
     * baggageCount() is called twice and fills both numeric arguments of getPluralFormatted. For
     * example, 2 bags supplies 2 for each argument.
     */
    private fun FlightBooking.formatBaggageCount() = stringProvider.getPluralFormatted(
        ThemeIds.baggageCount,
        baggageCount(),
        baggageCount()
    )

    /**
     * Works in two steps: the resolver reduces the whole booking to one consolidated status, and
     * the description mapper turns that into user text.
     */
    private fun FlightBooking.formatBaggageStatus(): String {
        val consolidatedBaggageStatus = consolidatedBaggageStatusMapper.resolveBaggageStatus(this)

        return consolidatedBaggageStatusUserDescriptionMapper.map(consolidatedBaggageStatus)
    }

    private fun getString(resId: Int) = stringProvider.getFormatted(resId)
}
