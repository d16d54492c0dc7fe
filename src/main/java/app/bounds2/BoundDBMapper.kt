/*
 * Maps bounds between the domain model and the stored rows in both directions, walking the tree
 * from bound to flight bookings to passengers to baggage, with one private method per level each
 * way. When writing, each parent row's id is passed down to its children, so rows are built from
 * the top down. When reading, the trip PNR is passed down instead. Nested values without columns
 * of their own travel as JSON through jsonConverter, using Moshi map types built once per mapper.
 * The onboard menu availability is spread over four flight booking columns and rebuilt from them
 * by toAvailability.
 */
package app.bounds2

import app.availability.Airline
import app.availability.Availability
import app.baggage.BaggageMapper
import app.booking3.Bound
import app.booking3.BookingClass
import app.booking3.FlightBooking
import app.booking3.IxbeRio
import app.booking3.Passenger
import app.fastlane.FastLaneDB
import app.fastlane2.FastLane
import app.locale4.LocalePreferenceString
import app.onboard.resource.OnboardResource
import app.passenger.dao.PassengerWithBaggage
import app.walkingtime.db.TransferDB
import com.ixlelia.lhgroupapp.domain.entity.cateringPreorder.CateringPreorder
import com.squareup.moshi.Types
import flight2.FlightDBMapper
import flightbooking.FlightBookingWithDetails
import json.JsonConverter
import transfer.Transfer
import java.lang.reflect.ParameterizedType
import app.bounds2.Bound as BoundDB
import app.passenger.dao.Passenger as PassengerDB
import flightbooking.FlightBooking as FlightBookingDB

/**
 * Converts between the bounds of the trips and their stored rows: the bound, its flight bookings
 * with their flights, and the passengers with their baggage. The ids of the rows are derived from
 * their parents (see FlightBooking and Passenger), so the baggage rows point at the passenger rows
 * and those at the flight booking rows. Maps (the baggage drop location by language, the onboard
 * menu PDFs) and the catering preorder are stored as JSON.
 */
class BoundDBMapper(
    private val flightDBMapper: FlightDBMapper,
    private val baggageMapper: BaggageMapper,
    private val jsonConverter: JsonConverter,
    private val localePreferenceString: LocalePreferenceString,
) {
    /**
     * Turns the irregularity options to and from the single joined string kept in the bound row.
     */
    private val irregOptionsConverter = IrregOptionsConverter()

    /**
     * Moshi type for Map<String, String>, used for the baggage drop location keyed by language.
     */
    private val stringMapType: ParameterizedType =
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)

    /**
     * Moshi type for Map<String, OnboardResource>, used for the onboard menu PDFs.
     */
    private val resourceMapType: ParameterizedType =
        Types.newParameterizedType(Map::class.java, String::class.java, OnboardResource::class.java)

    /**
     * The bounds come in the order of their position in the trip.
     */
    fun toBounds(boundDBRels: List<BoundWithFlightBookings>): List<Bound> =
        boundDBRels.map(::toBound).sortedBy { it.sequence }

    /**
     * Keeps the input order. The position of each bound travels in its sequence, which
     * toBoundDBRel copies onto the row.
     */
    fun toBoundDBRels(bounds: List<Bound>): List<BoundWithFlightBookings> = bounds.map(::toBoundDBRel)

    /**
     * Reads the row's sequence back into the domain bound, which is what toBounds sorts on. The
     * trip PNR is handed to every flight booking because the flight booking rows do not supply it.
     */
    private fun toBound(boundDBRel: BoundWithFlightBookings): Bound {
        val boundDB = boundDBRel.bound
        return Bound(
            tripPnr = boundDB.tripPnr,
            flightBookings = boundDBRel.flightBookings.map { toFlightBooking(boundDB.tripPnr, it) },
            duration = boundDB.duration,
            sequence = boundDB.sequence,
            isGroupBooking = boundDB.isGroupBooking,
            irregOptions = irregOptionsConverter.parseIrregOptions(boundDB.irregOptions),
            fastLane = boundDB.fastLane?.let { FastLane(it.url, it.isFreeOfCharge) },
            bravoLioReportingAvailable = boundDB.isBravoLioReportingAvailable,
            cateringPreorder = jsonConverter.fromJson(boundDB.cateringPreorder, CateringPreorder::class.java),
            reservationExpiryDateTime = boundDB.reservationExpiryDateTime,
            isReservationConfirmationImpossibleDueToIrregularity = boundDB.isReservationConfirmationImpossibleDueToIrregularity,
            isEligibleForUpgrade = boundDB.isEligibleForUpgrade,
            isBaggageDelayed = boundDB.isBaggageDelayed,
            airportrUrl = boundDB.airportrUrl,
            mbpDcsRecordLocator = boundDB.mbpDcsRecordLocator,
            co2Compensation = boundDB.co2Compensation,
        )
    }

    /**
     * Builds the bound row first, because its id is passed to every flight booking row below.
     */
    private fun toBoundDBRel(bound: Bound): BoundWithFlightBookings {
        val boundDB = BoundDB(
            id = bound.id,
            tripPnr = bound.tripPnr,
            duration = bound.duration,
            isGroupBooking = bound.isGroupBooking,
            irregOptions = irregOptionsConverter.formatIrregOptions(bound.irregOptions),
            fastLane = bound.fastLane?.let { FastLaneDB(it.url, it.isFreeOfCharge) },
            isBravoLioReportingAvailable = bound.bravoLioReportingAvailable,
            cateringPreorder = jsonConverter.toJson(bound.cateringPreorder, CateringPreorder::class.java),
            reservationExpiryDateTime = bound.reservationExpiryDateTime,
            isReservationConfirmationImpossibleDueToIrregularity = bound.isReservationConfirmationImpossibleDueToIrregularity,
            isEligibleForUpgrade = bound.isEligibleForUpgrade,
            isBaggageDelayed = bound.isBaggageDelayed,
            airportrUrl = bound.airportrUrl,
            mbpDcsRecordLocator = bound.mbpDcsRecordLocator,
            co2Compensation = bound.co2Compensation,
        ).apply { sequence = bound.sequence }
        // Each flight booking row gets boundDB.id as its boundId, which links the children to this
        // bound when they are read back.
        return BoundWithFlightBookings(
            boundDB,
            bound.flightBookings.map { toFlightBookingWithDetails(boundDB.id, it) },
        )
    }

    /**
     * The location map is parsed once and used twice: kept whole as locationDict, and resolved
     * through localePreferenceString into location. When the column holds no JSON, both fields are
     * null.
     */
    private fun toFlightBooking(tripPnr: String, details: FlightBookingWithDetails): FlightBooking {
        val flightBookingDB = details.flightBooking
        val flight = flightDBMapper.toDomain(details.flight)
        val locationDict: Map<String, String>? = jsonConverter.fromJson(flightBookingDB.ixbeRioLocationDict, stringMapType)
        return FlightBooking(
            tripPnr = tripPnr,
            pnrStatus = flightBookingDB.pnrStatus,
            flight = flight,
            passengers = details.passengers.map(::toPassenger),
            ixbeRio = IxbeRio(
                location = locationDict?.let(localePreferenceString::findResource),
                locationDict = locationDict,
                closingDate = flightBookingDB.ixbeRioClosingDate,
            ),
            calteVio = toAvailability(flightBookingDB),
            transfer = flightBookingDB.walkingTime?.let { Transfer(it.walkingTime, it.status) },
            amadeusFlightId = flightBookingDB.amadeusFlightId,
            voucherCategory = flightBookingDB.voucherCategory,
        )
    }

    /**
     * The flight entity is mapped first, because the booking row stores its flight.flight.id and
     * the result carries it as a one-element set.
     */
    private fun toFlightBookingWithDetails(boundId: String, flightBooking: FlightBooking): FlightBookingWithDetails {
        val flight = flightDBMapper.toEntity(flightBooking.flight)
        val calteVio = flightBooking.calteVio
        val flightBookingDB = FlightBookingDB(
            boundId = boundId,
            flightId = flight.flight.id,
            pnrStatus = flightBooking.pnrStatus,
            ixbeRioLocationDict = jsonConverter.toJson(flightBooking.ixbeRio.locationDict, stringMapType),
            ixbeRioClosingDate = flightBooking.ixbeRio.closingDate,
            calteVio = when (calteVio) {
                is Availability.Available -> jsonConverter.toJson(calteVio.pdfUrlsResources, resourceMapType)
                is Availability.PdfAvailable -> jsonConverter.toJson(calteVio.pdfUrlsResources, resourceMapType)
                else -> null
            },
            calteVioUrl = (calteVio as? Availability.UrlAvailable)?.url,
            calteVioTeaser = when (calteVio) {
                is Availability.Available -> jsonConverter.toJson(calteVio.teaserResource, OnboardResource::class.java)
                is Availability.UrlAvailable -> jsonConverter.toJson(calteVio.teaserResource, OnboardResource::class.java)
                else -> null
            },
            rensaLixAirline = when (calteVio) {
                is Availability.Available -> calteVio.airline.name
                is Availability.PdfAvailable -> calteVio.airline.name
                is Availability.UrlAvailable -> calteVio.airline.name
                else -> null
            },
            walkingTime = flightBooking.transfer?.let { TransferDB(it.walkingTime, it.status) },
            amadeusFlightId = flightBooking.amadeusFlightId,
            voucherCategory = flightBooking.voucherCategory,
        )
        // Passengers are mapped after flightBookingDB exists, since each passenger row is tied to
        // flightBookingDB.id.
        return FlightBookingWithDetails(
            flightBookingDB,
            setOf(flight),
            flightBooking.passengers.map { toPassengerWithBaggage(flightBookingDB.id, it) },
        )
    }

    /**
     * The onboard menu columns as written by toFlightBookingWithDetails: a URL with its teaser, or
     * the PDFs (with or without a teaser), with the airline stored by name.
     */
    private fun toAvailability(flightBookingDB: FlightBookingDB): Availability {
        // No stored airline name means every availability column was written as null (the
        // Unavailable case on the write side), so reading stops here.
        val airlineName = flightBookingDB.rensaLixAirline ?: return Availability.Unavailable
        // A stored name that matches no Airline entry is read as UNKNOWN rather than throwing.
        val airline = Airline.entries.firstOrNull { it.name == airlineName } ?: Airline.UNKNOWN
        val teaser = jsonConverter.fromJson(flightBookingDB.calteVioTeaser, OnboardResource::class.java)
        val url = flightBookingDB.calteVioUrl
        // A URL together with a teaser is only written for UrlAvailable, so this pair is checked
        // before the PDFs.
        if (url != null && teaser != null) {
            return Availability.UrlAvailable(url, teaser, airline)
        }
        // For example, an airline name with a URL but no teaser and no PDF JSON falls through to
        // here and becomes Unavailable.
        val pdfs: Map<String, OnboardResource> = jsonConverter.fromJson(flightBookingDB.calteVio, resourceMapType)
            ?: return Availability.Unavailable
        // For example, PdfAvailable was written with PDFs, airline and null teaser, so a null
        // teaser here reads it back as PdfAvailable; Available wrote a teaser as well.
        return if (teaser != null) Availability.Available(pdfs, teaser, airline) else Availability.PdfAvailable(pdfs, airline)
    }

    /**
     * Rebuilds a passenger from its row, with the baggage mapped from the rows linked to that
     * passenger.
     */
    private fun toPassenger(passengerWithBaggage: PassengerWithBaggage): Passenger {
        val passengerDB = passengerWithBaggage.passenger
        return Passenger(
            title = passengerDB.title,
            firstName = passengerDB.firstName,
            lastName = passengerDB.lastName,
            ticketNumber = passengerDB.ticketNumber,
            seat = passengerDB.seat,
            didCheckIn = passengerDB.didCheckIn,
            baggage = baggageMapper.toBaggageList(passengerWithBaggage.baggage),
            boardingGroup = passengerDB.boardingGroup,
            mbpPrintChannel = passengerDB.mbpPrintChannel,
            bookingClass = BookingClass(passengerDB.bookingClassCode, passengerDB.bookingClassName),
            ongoingBookingClassUpgrade = if (passengerDB.ongoingBookingClassUpgradeCode == null && passengerDB.ongoingBookingClassUpgradeName == null) {
                // The upgrade is absent only when both its code and its name columns are null.
                null
            } else {
                // If either column is set, an upgrade is built, so a code without a name still
                // gives a BookingClass.
                BookingClass(passengerDB.ongoingBookingClassUpgradeCode, passengerDB.ongoingBookingClassUpgradeName)
            },
            membershipStatus = passengerDB.membershipStatus,
            membershipStatusForFlight = passengerDB.membershipStatusForFlight,
        )
    }

    /**
     * Builds the passenger row first, because the baggage rows below point at passengerDB.id.
     */
    private fun toPassengerWithBaggage(flightBookingId: String, passenger: Passenger): PassengerWithBaggage {
        val upgrade = passenger.upgradeBookingClass
        val passengerDB = PassengerDB(
            flightBookingId = flightBookingId,
            title = passenger.title,
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            ticketNumber = passenger.ticketNumber,
            seat = passenger.seat,
            didCheckIn = passenger.isCheckedIn(),
            boardingGroup = passenger.boardingGroup,
            mbpPrintChannel = passenger.mbpPrintChannel,
            membershipStatus = passenger.membershipStatus,
            bookingClassCode = passenger.bookingClass.code,
            bookingClassName = passenger.bookingClass.name,
            ongoingBookingClassUpgradeCode = upgrade?.code,
            ongoingBookingClassUpgradeName = upgrade?.name,
            membershipStatusForFlight = passenger.membershipStatusForFlight,
        )
        // A null result from toBaggageDbList is stored as no baggage rows.
        return PassengerWithBaggage(
            passengerDB,
            baggageMapper.toBaggageDbList(passengerDB.id, passenger.baggage).orEmpty(),
        )
    }
}
