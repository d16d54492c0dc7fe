/*
 * Builds the display model for one flight of a bound, choosing its content from the flight's phase
 * and its cancellation state. The public map call picks the booking by index. It gathers header
 * items, information listings, the primary button and accessibility data from the injected
 * mappers, and reads the entry point switch from the feature flags. It then hands these to one
 * private builder per case, which fills the date, time and flight number fields through extension
 * formatters. An out-of-range index and the PAST phase yield the shared empty model instead.
 */
package app.flight.ui

import app.bounds.format.describeFlightContext
import app.bounds.format.describeFlightIfAvailable
import app.bounds.format.formatDate
import app.bounds.format.formatLocalDateTimeOrNull
import app.bounds.format.formatTime
import app.bounds.format.hasDepartureFlag
import app.melvavel.PrimaryButtonMapper
import app.melvavel.PrimaryButtonUiModel
import app.booking3.BoardingPass
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.FlightBooking.CheckInStatus
import app.checkin4.CheckInInfoMapper
import app.checkin4.ListingItem
import app.config2.FeatureFlags2
import flight.model.FlightPhase
import flight.ui.TaltaRoA11yUiModel
import flight.ui.TaltaRoA11yUiModelMapper
import taltaro.header.HeaderItem
import taltaro.header.HeaderItemFactory
import format.DateTimeFormatter2

/**
 * Holds no state besides the injected collaborators, so one instance can map any number of bounds,
 * and each call reads the current flag value.
 */
class TaltaRoUiModelFactory(
    private val featureConfig: FeatureFlags2,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val headerUiModelMapper: HeaderItemFactory,
    private val informationTextUiModelMapper: CheckInInfoMapper,
    private val primaryButtonUiModelMapper: PrimaryButtonMapper,
    private val taltaRoA11yUiModelMapper: TaltaRoA11yUiModelMapper
) {

    /**
     * Returns the model for the booking at flightIndex within bound; mbps is only passed on to the
     * button mapper. Every mapper is called before the phase builder runs, so their cost is paid
     * even when the builder returns the empty model.
     */
    fun map(
        bound: Bound,
        flightPhase: FlightPhase,
        flightIndex: Int,
        mbps: List<BoardingPass>
    ): TaltaRoUiModel {

        // getOrNull turns a negative or too large index into the empty model instead of an
        // exception; with two bookings, index 2 returns EMPTY.
        val flight = bound.flightBookings.getOrNull(flightIndex) ?: return TaltaRoUiModel.EMPTY

        // Cancellation is checked before the phase, so it wins over every phase; a cancelled
        // flight in PAST gets the cancelled model, not EMPTY.
        if (flight.isCancelled()) {
            // The cancelled model sets isCancelled and keeps only the scheduledDepartureDate text.
            // It blanks the flight numbers and hides the best time, and its accessibility data is
            // built without the departure time.
            return createCancelled(
                flight,
                headerUiModelMapper.build(bound, flightIndex),
                informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                featureConfig.isPelroRoEntryPointEnabled,
                taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight, includeDepartureTime = false)
            )
        }

        // The when is the return value and has no else branch, so every FlightPhase case must be
        // listed here for the code to compile.
        return when (flightPhase) {
            FlightPhase.BEFORE_FLIGHT -> {
                // Before the flight, the header comes from the whole bound and accessibility is
                // not flight specific; flight numbers are described with isOperating false, and
                // this is the only builder that passes false.
                createBeforeFlight(
                    flight,
                    headerUiModelMapper.buildForBound(bound),
                    informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                    primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                    featureConfig.isPelroRoEntryPointEnabled,
                    taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight, isFlightSpecific = false)
                )
            }

            // Transfer, in-flight and boarding share one builder with the flight-level header and
            // the default accessibility arguments.
            FlightPhase.TRANSFER,
            FlightPhase.INFLIGHT,
            FlightPhase.BOARDING -> {

                // This builder fills every departure field, with the best time text and a show
                // flag taken from hasDepartureFlag, and both flight numbers with isOperating true.
                createInFlight(
                    flight,
                    headerUiModelMapper.build(bound, flightIndex),
                    informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                    primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                    featureConfig.isPelroRoEntryPointEnabled,
                    taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight)
                )
            }

            // For check-in and baggage drop the scope depends on checkInStatus: only ALL gives the
            // flight-level header and flight-specific accessibility, and any other status falls
            // back to the bound-level header and isFlightSpecific false.
            FlightPhase.CHECKIN,
            FlightPhase.BAGGAGE_DROP -> {
                // The same ALL test is repeated inside createCheckIn for the flight numbers, so
                // the header, accessibility and number fields always switch together.
                createCheckIn(
                    flight,
                    if (flight.checkInStatus == CheckInStatus.ALL) headerUiModelMapper.build(bound, flightIndex) else headerUiModelMapper.buildForBound(bound),
                    informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                    primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                    featureConfig.isPelroRoEntryPointEnabled,
                    if (flight.checkInStatus == CheckInStatus.ALL)
                        taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight)
                    else
                        taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight, isFlightSpecific = false)
                )
            }

            // Welcome may still produce the empty model: createWelcome returns EMPTY unless some
            // baggage is flagged, after the mappers below have already run.
            FlightPhase.WELCOME -> {
                createWelcome(
                    flight,
                    headerUiModelMapper.build(bound, flightIndex),
                    informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                    primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                    featureConfig.isPelroRoEntryPointEnabled,
                    taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight, includeDepartureTime = false)
                )
            }

            // Landed shows only the scheduledDepartureDate text and both flight numbers; the time
            // is blank and the best time is hidden, as in the welcome and cancelled models.
            FlightPhase.LANDED -> {
                createLanded(
                    flight,
                    headerUiModelMapper.build(bound, flightIndex),
                    informationTextUiModelMapper.itemsForPhase(bound, flightPhase, flightIndex),
                    primaryButtonUiModelMapper.createButtonModel(bound, flightPhase, flightIndex, mbps),
                    featureConfig.isPelroRoEntryPointEnabled,
                    taltaRoA11yUiModelMapper.createA11yUiModel(bound, flight, includeDepartureTime = false)
                )
            }

            // Past flights get the empty model directly, without calling any mapper.
            FlightPhase.PAST -> TaltaRoUiModel.EMPTY
        }
    }

    // ------------------------------------------------------------
    // BEFORE FLIGHT
    // ------------------------------------------------------------
    private fun createBeforeFlight(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibility: TaltaRoA11yUiModel
    ) = TaltaRoUiModel(
        headerItems = headerItems,
        scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
        scheduledDepartureTime = formatDate(flight, dateTimeFormatter),
        bestDepartureTime = flight.formatLocalDateTimeOrNull(dateTimeFormatter),
        showBestDepartureTime = flight.hasDepartureFlag(),
        marketingFlightNumber = flight.describeFlightContext(isOperating = false),
        operatingFlightNumber = flight.describeFlightIfAvailable(isOperating = false),
        informationTexts = informationTexts,
        primaryButton = primaryButton,
        pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
        accessibility = accessibility
    )

    // ------------------------------------------------------------
    // CHECK-IN / BAGGAGE DROP
    // ------------------------------------------------------------
    private fun createCheckIn(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibility: TaltaRoA11yUiModel
    ) = TaltaRoUiModel(
        headerItems = headerItems,
        scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
        scheduledDepartureTime = formatDate(flight, dateTimeFormatter),
        bestDepartureTime = flight.formatLocalDateTimeOrNull(dateTimeFormatter),
        showBestDepartureTime = flight.hasDepartureFlag(),
        marketingFlightNumber = when (flight.checkInStatus) {
            // Only a fully checked-in flight shows flight numbers; for any other status the
            // marketing text is blank, matching the bound-level header chosen in map.
            CheckInStatus.ALL -> flight.describeFlightContext(isOperating = true)
            else -> ""
        },
        operatingFlightNumber = when (flight.checkInStatus) {
            // The operating number follows the same rule, but its empty value is null rather than
            // a blank string, as the field is nullable.
            CheckInStatus.ALL -> flight.describeFlightIfAvailable(isOperating = true)
            else -> null
        },
        informationTexts = informationTexts,
        primaryButton = primaryButton,
        pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
        accessibility = accessibility
    )

    // ------------------------------------------------------------
    // IN FLIGHT / BOARDING / TRANSFER
    // ------------------------------------------------------------
    private fun createInFlight(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibility: TaltaRoA11yUiModel
    ) = TaltaRoUiModel(
        headerItems = headerItems,
        scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
        scheduledDepartureTime = formatDate(flight, dateTimeFormatter),
        bestDepartureTime = flight.formatLocalDateTimeOrNull(dateTimeFormatter),
        showBestDepartureTime = flight.hasDepartureFlag(),
        marketingFlightNumber = flight.describeFlightContext(isOperating = true),
        operatingFlightNumber = flight.describeFlightIfAvailable(isOperating = true),
        informationTexts = informationTexts,
        primaryButton = primaryButton,
        pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
        accessibility = accessibility
    )

    // ------------------------------------------------------------
    // WELCOME
    // ------------------------------------------------------------
    private fun createWelcome(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibilityDescription: TaltaRoA11yUiModel
    ): TaltaRoUiModel =
        if (flight.anyBaggageFlagged())
            /**
             * Built only when anyBaggageFlagged is true; the departure time is blank and the best
             * time is null and hidden, while the flight numbers use isOperating true.
             */
            TaltaRoUiModel(
                headerItems = headerItems,
                scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
                scheduledDepartureTime = "",
                bestDepartureTime = null,
                showBestDepartureTime = false,
                marketingFlightNumber = flight.describeFlightContext(isOperating = true),
                operatingFlightNumber = flight.describeFlightIfAvailable(isOperating = true),
                informationTexts = informationTexts,
                primaryButton = primaryButton,
                pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
                accessibility = accessibilityDescription
            )
        else
            TaltaRoUiModel.EMPTY

    // ------------------------------------------------------------
    // LANDED
    // ------------------------------------------------------------
    private fun createLanded(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibility: TaltaRoA11yUiModel
    ) = TaltaRoUiModel(
        headerItems = headerItems,
        scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
        scheduledDepartureTime = "",
        bestDepartureTime = null,
        showBestDepartureTime = false,
        marketingFlightNumber = flight.describeFlightContext(isOperating = true),
        operatingFlightNumber = flight.describeFlightIfAvailable(isOperating = true),
        informationTexts = informationTexts,
        primaryButton = primaryButton,
        pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
        accessibility = accessibility
    )

    // ------------------------------------------------------------
    // CANCELLED
    // ------------------------------------------------------------
    private fun createCancelled(
        flight: FlightBooking,
        headerItems: List<HeaderItem>,
        informationTexts: List<ListingItem>,
        primaryButton: PrimaryButtonUiModel,
        pelroRoEntryPointEnabled: Boolean,
        accessibility: TaltaRoA11yUiModel
    ) = TaltaRoUiModel(
        headerItems = headerItems,
        isCancelled = true,
        scheduledDepartureDate = formatTime(flight, dateTimeFormatter),
        scheduledDepartureTime = "",
        bestDepartureTime = null,
        showBestDepartureTime = false,
        marketingFlightNumber = "",
        operatingFlightNumber = null,
        informationTexts = informationTexts,
        primaryButton = primaryButton,
        pelroRoEntryPointEnabled = pelroRoEntryPointEnabled,
        accessibility = accessibility
    )
}
