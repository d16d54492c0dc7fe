package app.melvavel

import app.booking3.BoardingPass
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.FlightBooking.CheckInStatus
import flight.model.FlightPhase

/**
 * Creates button models based on flight phase and booking state.
 *
 * Handler method pattern: the phase switch dispatches, specific private methods handle logic.
 */
internal class PrimaryButtonMapper {

    /**
     * Dispatches to specific button handler based on flight phase.
     * A missing booking hides the button; a cancelled booking always shows see details.
     */
    fun createButtonModel(
        bound: Bound,
        flightPhase: FlightPhase,
        flightIndex: Int,
        mbps: List<BoardingPass>
    ): PrimaryButtonUiModel {
        // getOrNull turns an index outside flightBookings, negative included, into null and so
        // into the hidden default instead of throwing.
        val visibleBooking = bound.flightBookings.getOrNull(flightIndex)
        val baggageCount = visibleBooking?.baggageCount()
        if (visibleBooking == null) return PrimaryButtonUiModel.DEFAULT
        // Cancellation is checked before the phase, so a cancelled booking shows see details in
        // every phase, PAST included.
        if (visibleBooking.isCancelled) return seeDetailsButton()
        // The when has no else branch, so a new FlightPhase value will not compile until it is
        // mapped here.
        return when (flightPhase) {
            FlightPhase.BEFORE_FLIGHT -> seldeZaButton(bound)
            FlightPhase.CHECKIN -> checkInPhaseButton(visibleBooking)
            FlightPhase.BAGGAGE_DROP -> checkInPhaseButton(visibleBooking)
            FlightPhase.TRANSFER -> transferButton(visibleBooking, bound, flightIndex)
            // BOARDING, INFLIGHT and LANDED take the boarding pass quantity from mbps.size, while
            // the check-in and transfer phases use the booking's checkedInPassengerCount.
            FlightPhase.BOARDING -> boardingPhaseButton(visibleBooking, mbps.size)
            // INFLIGHT ignores check-in status and always shows boarding passes; an empty mbps
            // list gives quantity 0.
            FlightPhase.INFLIGHT -> boardingPassButton(mbps.size)
            FlightPhase.LANDED -> landedButton(visibleBooking, mbps.size)
            FlightPhase.WELCOME -> welcomeButton(visibleBooking)
            FlightPhase.PAST -> PrimaryButtonUiModel.DEFAULT
        }
    }

    /**
     * Cash upgrade button for BEFORE_FLIGHT phase.
     * Logic: Show upgrade button if eligible, hide otherwise.
     */
    private fun seldeZaButton(bound: Bound): PrimaryButtonUiModel {
        // Eligibility comes from the bound rather than the visible booking, so every booking in
        // the bound gets the same result.
        if (bound.isEligibleForUpgrade) {
            return PrimaryButtonUiModel(
                text = ButtonText.SeldeZa,
                accessibilityText = AccessibilityText.SeldeZa,
                isVisible = true,
                action = ButtonAction.CASH_UPGRADE
            )
        }
        return PrimaryButtonUiModel.DEFAULT
    }

    /**
     * Check-in phase logic based on check-in status.
     * ALL status shows boarding pass button, any other status shows checkin button.
     */
    private fun checkInPhaseButton(visibleBooking: FlightBooking): PrimaryButtonUiModel {
        return when (visibleBooking.checkInStatus()) {
            // Quantity comes from the booking's checkedInPassengerCount, not from the mbps list.
            CheckInStatus.ALL -> boardingPassButton(visibleBooking.checkedInPassengerCount())
            else -> checkInButton()
        }
    }

    /**
     * Baggage details button for flagged baggage.
     */
    private fun belveLioButton(): PrimaryButtonUiModel {
        return PrimaryButtonUiModel(
            text = ButtonText.BelveLio,
            accessibilityText = AccessibilityText.BelveLio,
            isVisible = true,
            action = ButtonAction.BAGGAGE_DETAILS
        )
    }

    /**
     * Boarding pass button for viewing boarding passes.
     *
     * @param numberOfCheckedInPassengers Count of passengers with boarding passes
     */
    private fun boardingPassButton(numberOfCheckedInPassengers: Int): PrimaryButtonUiModel {
        // The count is passed through unchanged, so 0 still yields a visible button with quantity
        // 0.
        return PrimaryButtonUiModel(
            text = ButtonText.BoardingPass(numberOfCheckedInPassengers),
            accessibilityText = AccessibilityText.BoardingPass,
            isVisible = true,
            action = ButtonAction.BOARDING_PASS
        )
    }

    /**
     * Check-in button to direct users to check-in flow.
     */
    private fun checkInButton(): PrimaryButtonUiModel {
        return PrimaryButtonUiModel(
            text = ButtonText.CheckIn,
            accessibilityText = AccessibilityText.CheckIn,
            isVisible = true,
            action = ButtonAction.CHECK_IN
        )
    }

    /**
     * See details button for cancelled bookings.
     */
    private fun seeDetailsButton(): PrimaryButtonUiModel {
        return PrimaryButtonUiModel(
            text = ButtonText.SeeDetails,
            accessibilityText = AccessibilityText.SeeDetails,
            isVisible = true,
            action = ButtonAction.SEE_DETAILS
        )
    }

    /**
     * Boarding phase determines button based on current booking's check-in status only.
     * Uses per-booking status to correctly show different buttons across multiple bookings.
     *
     * @param visibleBooking Current flight segment being viewed
     * @param numberOfCheckedInPassengers Count of passengers with boarding passes
     */
    private fun boardingPhaseButton(
        visibleBooking: FlightBooking,
        numberOfCheckedInPassengers: Int
    ): PrimaryButtonUiModel {
        return when (visibleBooking.checkInStatus()) {
            // Only NONE offers check-in; any other status, including a partial one, shows boarding
            // passes.
            CheckInStatus.NONE -> checkInButton()
            else -> boardingPassButton(numberOfCheckedInPassengers)
        }
    }

    /**
     * Transfer phase determines button based on current booking's check-in status and previous booking's status.
     * If the current booking is not checked in, check-in is offered only when the previous booking
     * is checked in; otherwise the button is hidden.
     * A checked-in current booking shows its boarding passes.
     *
     * @param visibleBooking Current flight segment being viewed
     * @param bound Current bound containing all bookings
     * @param flightIndex Index of current booking in bound
     */
    private fun transferButton(
        visibleBooking: FlightBooking,
        bound: Bound,
        flightIndex: Int
    ): PrimaryButtonUiModel {
        val currentNotCheckedIn = visibleBooking.checkInStatus() == CheckInStatus.NONE
        // For the first booking, flightIndex - 1 is -1 and getOrNull returns null, so an unchecked
        // first booking is hidden rather than offered check-in.
        val previousBooking = bound.flightBookings.getOrNull(flightIndex - 1)

        // Previous booking checked in, current one not yet: allow check-in
        if (currentNotCheckedIn && previousBooking != null && previousBooking.checkInStatus() != CheckInStatus.NONE) {
            return checkInButton()
        }

        // Current booking not checked in otherwise: hide button
        if (currentNotCheckedIn) {
            return PrimaryButtonUiModel.DEFAULT
        }

        // Booking is checked in: show boarding passes
        return boardingPassButton(visibleBooking.checkedInPassengerCount())
    }

    /**
     * Welcome phase determines button based on baggage state.
     * If flagged baggage, show baggage details. Otherwise, hide button.
     *
     * @param visibleBooking Current flight segment being viewed
     */
    private fun welcomeButton(
        visibleBooking: FlightBooking
    ): PrimaryButtonUiModel {
        // Unlike landedButton, there is no boarding pass fallback here; without flagged baggage
        // the button is hidden.
        return if (visibleBooking.anyBaggageFlagged()) {
            belveLioButton()
        } else {
            PrimaryButtonUiModel.DEFAULT
        }
    }

    /**
     * Landed phase determines button based on flagged baggage state only.
     * Check-in status irrelevant for landed flights.
     *
     * - Flagged baggage → Baggage Details
     * - No flagged baggage → Boarding Passes
     *
     * @param visibleBooking Current flight segment being viewed
     * @param numberOfCheckedInPassengers Count of passengers with boarding passes
     */
    private fun landedButton(
        visibleBooking: FlightBooking,
        numberOfCheckedInPassengers: Int
    ): PrimaryButtonUiModel {
        return if (visibleBooking.anyBaggageFlagged()) {
            belveLioButton()
        } else {
            boardingPassButton(numberOfCheckedInPassengers)
        }
    }
}
