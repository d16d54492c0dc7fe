/*
 * Decides which primary button a flight card shows, from the bound, the flight phase, the card
 * type and the list of mbps boarding passes. buildButton finds the booking the card points at,
 * sends cancelled bookings to a details button, and otherwise picks a per-phase builder. Each
 * builder chooses between a check-in button and a boarding pass button, setting visibility and
 * enablement from the booking's check-in status, the card type and whether any mbps entry matches
 * the booking's flight number. All labels come from the injected StringResources.
 */
package boardingpass.cardbutton

import app.booking3.BoardingPass
import app.booking3.Bound
import app.booking3.FlightBooking
import app.cards.FlightCard
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.resources3.ThemeIds
import flight.model.FlightPhase

class CardPrimaryButtonMapper(private val stringProvider: StringResources) {

    fun buildButton(
        bound: Bound,
        flightPhase: FlightPhase,
        card: FlightCard,
        mbps: List<BoardingPass>
    ): CardPrimaryButtonUiModel {

        // An out-of-range card.flightIndex gives the hidden, disabled empty model instead of
        // throwing.
        val visibleBooking = bound.flightBookings.getOrNull(card.flightIndex)
            ?: return CardPrimaryButtonUiModel.empty

        // A cancelled booking always gets the details button, whatever the phase.
        if(visibleBooking.isCancelled) {
            return buildSeeDetailsButton()
        }

        // The when covers every phase with no else, so a new FlightPhase value fails to compile
        // until it is mapped here.
        return when (flightPhase) {
            FlightPhase.BEFORE_FLIGHT -> buildBeforeFlightButton(card, visibleBooking, mbps)
            FlightPhase.CHECKIN,
            FlightPhase.BAGGAGE_DROP,
            FlightPhase.TRANSFER,
            FlightPhase.BOARDING -> buildCheckInPhaseButton(
                card,
                visibleBooking,
                mbps,
                bound
            )
            FlightPhase.INFLIGHT,
            FlightPhase.LANDED,
            FlightPhase.WELCOME,
            FlightPhase.PAST -> buildNoneButton(card, visibleBooking, mbps)
        }
    }

    private fun buildCheckInPhaseButton(
        card: FlightCard,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>,
        bound: Bound
    ) = with(visibleBooking) {
        // NONE means no passenger on this booking is checked in yet.
        val isCurrentFlightNotCheckedIn = checkInStatus() == FlightBooking.CheckInStatus.NONE
        when (card) {
            is FlightCard.CheckIn -> buildCheckInButton(isCurrentFlightNotCheckedIn, true)
            is FlightCard.Transfer -> {
                // Looks at the previous sector in the bound; with flightIndex 0 the lookup is at
                // -1, gives null, and falls back to false.
                val isBookingSectorBeforeCheckedIn =
                    bound.flightBookings.getOrNull(card.flightIndex - 1)?.let {
                        it.checkInStatus() != FlightBooking.CheckInStatus.NONE
                    } ?: false

                // The check-in button only appears for a transfer when the earlier leg is checked
                // in and this leg is not; otherwise the boarding pass button shows.
                if (isCurrentFlightNotCheckedIn && isBookingSectorBeforeCheckedIn) {
                    buildCheckInButton(true, true)
                } else {
                    // Enabled when this leg is checked in, or when a matching mbps pass exists
                    // even though the status is NONE.
                    buildBoardingPassButton(
                        checkedInPassengerCount(),
                        !isCurrentFlightNotCheckedIn
                            || isMbpForBooking(visibleBooking, mbps)
                    )
                }
            }
            else -> buildBoardingPassButton(
                checkedInPassengerCount(),
                !isCurrentFlightNotCheckedIn
                    || isMbpForBooking(visibleBooking, mbps)
            )
        }
    }

    /**
     * Builds a button that is before the visibleBooking's flight would commence
     */
    private fun buildBeforeFlightButton(
        card: FlightCard,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>
    ) =
        when (card) {
            is FlightCard.CheckIn -> buildCheckInButton(true, false)
            else -> buildBoardingPassButton(
                visibleBooking.passengers.size,
                isMbpForBooking(visibleBooking, mbps)
            )
        }

    /**
     * Builds a button where checkin and boarding pass status have reached their final phase.
     * This could have states that don't have boarding passes
     */
    private fun buildNoneButton(
        card: FlightCard,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>
    ) = when (visibleBooking.checkInStatus()) {
        // After departure, an unchecked booking offers check-in on CheckIn, IxbeRio and Boarding
        // cards, and nothing at all on Past cards.
        FlightBooking.CheckInStatus.NONE -> when (card) {
            is FlightCard.CheckIn,
            is FlightCard.IxbeRio,
            is FlightCard.Boarding -> buildCheckInButton(true, true)
            is FlightCard.Past -> CardPrimaryButtonUiModel.empty
            else -> {
                // The label counts all passengers, not only checked-in ones, and the button is
                // enabled only if a matching mbps pass exists.
                buildBoardingPassButton(
                    visibleBooking.passengers.size,
                    isMbpForBooking(visibleBooking, mbps)
                )
            }

        }
        else -> when (card) {
            is FlightCard.CheckIn -> buildCheckInButton(false, true)
            else -> buildBoardingPassButton(visibleBooking.passengers.size, true)
        }
    }


    /**
     * The count selects the plural form, for example 1 gives the singular label and 3 the plural
     * one; the button is always visible.
     */
    private fun buildBoardingPassButton(numberOfCheckedInPassengers: Int, isEnabled: Boolean) =
        CardPrimaryButtonUiModel(
            stringProvider.getPlural(
                ThemeIds.boardingPassButtonLabel,
                numberOfCheckedInPassengers
            ), isEnabled, true, CardPrimaryAction.BOARDING_PASS
        )

    /**
     * The arguments come in the order (isVisible, isEnabled) but are passed on to the model's
     * (isEnabled, isVisible) slots by position.
     */
    private fun buildCheckInButton(isVisible: Boolean, isEnabled: Boolean) =
        CardPrimaryButtonUiModel(
            stringProvider.getFormatted(
                ResourceIds.checkInButtonLabel
            ), isEnabled, isVisible, CardPrimaryAction.CHECK_IN
        )

    private fun buildSeeDetailsButton() = CardPrimaryButtonUiModel(
        stringProvider.getFormatted(
            ResourceIds.seeDetailsButtonLabel
        ), true, true, CardPrimaryAction.SEE_DETAILS
    )

    /**
     * True only when some pass's iataCodeFlightNumber equals the booking's flight number; an empty
     * list gives false.
     */
    private fun isMbpForBooking(visibleBooking: FlightBooking, mbps: List<BoardingPass>) =
        visibleBooking.flight
            .flightNumber
            .let { flightNumber ->
                if (mbps.isEmpty()) {
                    false
                } else {
                    mbps.any { it.iataCodeFlightNumber == flightNumber }
                }
            }


}
