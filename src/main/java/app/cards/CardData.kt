package app.cards

import app.availability.Availability
import app.booking3.TransportType
import app.destination2.AirportMapAction
import app.flightupdate.SysaVikHistory
import cardbanner.BannerUiModel
import boardingpass.cardbutton.CardPrimaryButtonUiModel
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import lannetix.LannetixInfo

/**
 * Content of one card of a bound's card stack. Each group below is the content of one kind of card;
 * the card fragments pick their group from the shared list by type.
 *
 * The primary button is computed for every card after its content is mapped and set with
 * [updatePrimaryButton]. It is held outside the constructor properties, so it takes no part in
 * equals or copy; a fresh card starts with the empty (hidden) button.
 */
sealed class CardData {

    var primaryCta: CardPrimaryButtonUiModel = CardPrimaryButtonUiModel.empty
        private set

    fun updatePrimaryButton(uiModel: CardPrimaryButtonUiModel) {
        primaryCta = uiModel
    }

    /**
     * Booking card: a text, optionally with the bound and flight ids to open the flight status
     * (first the bound id, then the flight id) and optionally with the criteria to book again.
     */
    abstract class BookingCard : CardData() {
        abstract val text: String

        data class TextOnly(override val text: String) : BookingCard()

        data class WithIds(
            override val text: String,
            val ids: Pair<String, String>,
        ) : BookingCard()

        data class WithCriteria(
            override val text: String,
            val criteria: BookingCriteria,
        ) : BookingCard()

        data class Full(
            override val text: String,
            val ids: Pair<String, String>,
            val criteria: BookingCriteria,
        ) : BookingCard()
    }

    /**
     * Check-in card. Every variant carries its status text, the bound it belongs to and the banner
     * of its booking; the variants for one flight also carry that flight's id.
     */
    abstract class CheckInCard : CardData() {
        abstract val text: String
        abstract val boundId: String
        abstract val banner: BannerUiModel

        /** Check-in is open: the card offers the check-in button. */
        data class CyroZo(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val banner: BannerUiModel,
        ) : CheckInCard()

        /** Check-in has not opened yet: the text counts down to its opening. */
        data class Countdown(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val banner: BannerUiModel,
        ) : CheckInCard()

        /** Every passenger of the flight is checked in: the card offers the check-out button. */
        data class Flight(
            override val text: String,
            override val boundId: String,
            val flightId: String,
            override val banner: BannerUiModel,
        ) : CheckInCard()

        /** After the flight, with not every passenger checked in. */
        data class Bound(
            override val text: String,
            override val boundId: String,
            override val banner: BannerUiModel,
        ) : CheckInCard()

        /** After the flight, with every passenger checked in. */
        data class Pending(
            override val text: String,
            override val boundId: String,
            override val banner: BannerUiModel,
        ) : CheckInCard()
    }

    /**
     * Baggage drop card: the bold title and the detail row, the detail row with the bound and
     * flight ids that open the baggage details, or a plain text.
     */
    abstract class Train : CardData() {
        data class Primary(
            val title: String?,
            val detail: String?,
        ) : Train()

        data class Secondary(
            val detail: String,
            val boundAndFlightIds: Pair<String, String>,
        ) : Train()

        data class Tertiary(val text: String) : Train()
    }

    /**
     * Landing card (app.baggage.mapper.BaggageCardMapper): with the flight's flagged baggage, its count, status and the
     * ids that open the baggage details ([FirstSection]), or without ([SecondSection]).
     */
    abstract class Extended : CardData() {
        abstract val title: String
        abstract val icon: Int
        abstract val hasFeedback: Boolean
        abstract val feedbackText: String

        data class FirstSection(
            override val title: String,
            val optionalValue: String?,
            val value: String,
            val extraValue: String,
            override val icon: Int,
            val checkInIds: Pair<String, String>,
            override val hasFeedback: Boolean,
            override val feedbackText: String,
            val flightId: String,
        ) : Extended()

        data class SecondSection(
            override val title: String,
            override val icon: Int,
            val subtitle: String,
            override val hasFeedback: Boolean,
            override val feedbackText: String,
        ) : Extended()
    }

    /**
     * In-flight card (app.flight.card.FlightCardMapper): its rows and the onboard menu it offers, and the onboard
     * connection of the flight.
     */
    abstract class Transport : CardData() {
        data class Rows(
            val title: String,
            val icon: Int,
            val transportType: TransportType,
            val checkValue: String,
            val primaryValue: String,
            val transportValue: String,
            val availability: Availability,
            val calteVioTitle: String,
            val calteVioButtonText: String,
            val lannetixInfo: LannetixInfo,
            val lannetixInfoLabel: String,
        ) : Transport()
    }

    /**
     * Transfer card (sysavik.SysaVikMapper): with the walking time to the next gate and the changed gate as a badge
     * ([First]) or without ([Second]), and the airport map it can open.
     */
    abstract class Rounded : CardData() {
        abstract val id: String
        abstract val title: String
        abstract val description: String
        abstract val shouldShowDestination: Boolean
        abstract val destination: AirportMapAction

        data class First(
            override val id: String,
            override val title: String,
            val badge: String,
            val subtitle: String,
            val footer: String,
            override val description: String,
            override val shouldShowDestination: Boolean,
            override val destination: AirportMapAction,
            val changedData: List<SysaVikHistory>,
        ) : Rounded()

        data class Second(
            override val id: String,
            override val title: String,
            val subtitle: String,
            val footer: String,
            override val description: String,
            override val shouldShowDestination: Boolean,
            override val destination: AirportMapAction,
            val changedData: List<SysaVikHistory>,
        ) : Rounded()
    }

    /**
     * Boarding card (flightcard.FlightBookingCardMapper) as its fragment shows it: a header only ([SingleFlightCard]),
     * the summary of a flown or cancelled flight ([ChangedFlightCard]) or the full details ([FlightCardWithDetails]).
     * The mapped fields stand in the card's rows: the flight number with the departure gate, the boarding groups
     * as the extra row, the seats as the footer; the operator as the carrier of the links (none offered).
     */
    abstract class Flight : CardData() {
        abstract val id: String
        abstract val title: String
        abstract val icon: Int
        abstract val hasDisclaimer: Boolean
        abstract val disclaimerLabel: String
        abstract val banner: BannerUiModel
        abstract val links: Links

        abstract class Header : Flight()

        abstract class Details : Flight() {
            abstract val primaryValue: String
            abstract val transportType: TransportType
            abstract val gate: String
            abstract val changeHistory: List<SysaVikHistory>
            abstract val extraLabel: String
            abstract val extraValue: String
            abstract val footerLabel: String
            abstract val footerValue: String
        }

        abstract class Summary : Flight() {
            abstract val summaryValue: String
            abstract val primaryValue: String
            abstract val transportType: TransportType
            abstract val gate: String
            abstract val changeHistory: List<SysaVikHistory>
            abstract val extraLabel: String
            abstract val extraValue: String
            abstract val footerLabel: String
            abstract val footerValue: String
        }
    }

    /**
     * The carrier links of a boarding card. An empty url means the link is not offered.
     */
    data class Links(
        val primaryUrl: String,
        val secondaryUrl: String,
        val operatingCarrier: String,
    ) {
        val hasPrimaryLink: Boolean get() = primaryUrl.isNotEmpty()
        val hasSecondaryLink: Boolean get() = secondaryUrl.isNotEmpty()
    }

    /**
     * Boarding card as mapped from one booking: a booking without seats, a flown or cancelled
     * flight, or a flight with all its details.
     */
    data class SingleFlightCard(
        val label: String,
        val iconRes: Int,
        override val title: String,
        val isChanged: Boolean,
        val transportName: String,
        val transportType: TransportType,
        val lannetixInfo: LannetixInfo,
        override val banner: BannerUiModel,
    ) : Flight.Header() {
        override val id: String get() = label
        override val icon: Int get() = iconRes
        override val hasDisclaimer: Boolean get() = false
        override val disclaimerLabel: String get() = ""
        override val links: Links get() = Links("", "", "")
    }

    data class ChangedFlightCard(
        val label: String,
        val iconRes: Int,
        val subtitle: String,
        val flightNumberText: String,
        val operatorName: String,
        val seatsText: String,
        val seatCountText: String,
        val boardingGroupsText: String,
        val boardingGroupCountText: String,
        val isChanged: Boolean,
        val transportName: String,
        override val transportType: TransportType,
        val lannetixInfo: LannetixInfo,
        override val banner: BannerUiModel,
        val changedData: List<SysaVikHistory>,
        override val gate: String,
    ) : Flight.Summary() {
        override val id: String get() = flightNumberText
        override val title: String get() = label
        override val icon: Int get() = iconRes
        override val summaryValue: String get() = subtitle
        override val primaryValue: String get() = flightNumberText
        override val changeHistory: List<SysaVikHistory> get() = changedData
        override val extraLabel: String get() = boardingGroupCountText
        override val extraValue: String get() = boardingGroupsText
        override val footerLabel: String get() = seatCountText
        override val footerValue: String get() = seatsText
        override val hasDisclaimer: Boolean get() = false
        override val disclaimerLabel: String get() = ""
        override val links: Links get() = Links("", "", operatorName)
    }

    data class FlightCardWithDetails(
        val label: String,
        val iconRes: Int,
        val departureTimeLabel: String,
        val flightNumberText: String,
        val operatorName: String,
        val seatsText: String,
        val seatCountText: String,
        val boardingGroupsText: String,
        val boardingGroupCountText: String,
        val isChanged: Boolean,
        val transportName: String,
        override val transportType: TransportType,
        val lannetixInfo: LannetixInfo,
        override val banner: BannerUiModel,
        val changedData: List<SysaVikHistory>,
        override val gate: String,
    ) : Flight.Details() {
        override val id: String get() = flightNumberText
        override val title: String get() = label
        override val icon: Int get() = iconRes
        override val primaryValue: String get() = flightNumberText
        override val changeHistory: List<SysaVikHistory> get() = changedData
        override val extraLabel: String get() = boardingGroupCountText
        override val extraValue: String get() = boardingGroupsText
        override val footerLabel: String get() = seatCountText
        override val footerValue: String get() = seatsText
        override val hasDisclaimer: Boolean get() = false
        override val disclaimerLabel: String get() = ""
        override val links: Links get() = Links("", "", operatorName)
    }

    /**
     * Severe anomaly card (mivaria.BoardingPassItemFactory): the status text only, or, where boarding passes are
     * stored, the status with a button that opens the bound's boarding passes (the bound id in [Action.boundKey], the
     * flight id in [Action.boundUrl]).
     */
    abstract class SimpleCard : CardData() {
        abstract val id: String

        data class Text(
            override val id: String,
            val text: String,
            val seatLabel: String,
        ) : SimpleCard()

        data class Action(
            val description: String,
            val label: String,
            val boundKey: String,
            val boundUrl: String,
            val seatLabel: String,
            val numberOfPassengers: Int,
        ) : SimpleCard() {
            override val id: String get() = boundKey
        }
    }
}
