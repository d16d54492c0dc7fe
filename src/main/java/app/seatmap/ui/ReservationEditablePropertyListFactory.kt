/*
 * Assembles a passenger's editable property rows in a fixed order: seat, travel class, an upgrade
 * row when an upgrade is ongoing, booking reference, ticket number and booking status. This gives
 * five or six items. Each row comes from its own factory, which receives either the whole
 * passenger model or just the fields it needs.
 */
package app.seatmap.ui

import editableproperty.PassengerEditablePropertyClickId
import javax.inject.Inject
import passengers.PassengerUiModel

class ReservationEditablePropertyListFactory @Inject constructor(
    private val seatEditablePropertyFactory: SeatCellFactory,
    private val travelClassEditablePropertyFactory: ClassCellFactory,
    private val travelClassUpgradeEditablePropertyFactory: UpgradeCellFactory,
    private val bookingReferenceEditablePropertyFactory: BookingReferenceEditablePropertyFactory,
    private val bookingStatusEditablePropertyFactory: BookingStatusEditablePropertyFactory,
    private val ticketNumberEditablePropertyFactory: TicketCellFactory
) {

    /**
     * Also passes whether an upgrade is ongoing to the class row.
     */
    private fun createTravelClass(uiModel: PassengerUiModel) =
        travelClassEditablePropertyFactory.createFlightClass(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.flightClass,
            uiModel.hasOngoingFlightClassUpgrade
        )

    /**
     * A null upgrade value becomes an empty string. This row is only built when
     * hasOngoingFlightClassUpgrade is true.
     */
    private fun createTravelClassUpgrade(uiModel: PassengerUiModel) =
        travelClassUpgradeEditablePropertyFactory.createClassUpgrade(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.ongoingFlightClassUpgrade ?: ""
        )

    private fun createBookingReference(uiModel: PassengerUiModel) = bookingReferenceEditablePropertyFactory.create(uiModel)

    private fun createBookingStatus(uiModel: PassengerUiModel) = bookingStatusEditablePropertyFactory.create(uiModel)

    /**
     * Only the seat row receives the caller's edit listener; the other rows get none here.
     */
    private fun createSeat(uiModel: PassengerUiModel, editSeatListener: (PassengerEditablePropertyClickId) -> Unit) =
        seatEditablePropertyFactory.createSeat(
            uiModel.legPositionOnGrid,
            uiModel.passengerIndex,
            uiModel.seat,
            uiModel.editButtonState,
            editSeatListener
        )

    private fun createTicketNumber(uiModel: PassengerUiModel) = ticketNumberEditablePropertyFactory.createTicketNumber(uiModel)

    /**
     * Returns a mutable list, so callers can add or reorder items after creation.
     */
    fun createProperties(uiModel: PassengerUiModel, editSeatListener: (PassengerEditablePropertyClickId) -> Unit) = mutableListOf<PassengerEditablePropertyItem>().apply {
        add(createSeat(uiModel, editSeatListener))
        add(createTravelClass(uiModel))
        if (uiModel.hasOngoingFlightClassUpgrade) {
            add(createTravelClassUpgrade(uiModel))
        }
        add(createBookingReference(uiModel))
        add(createTicketNumber(uiModel))
        add(createBookingStatus(uiModel))
    }
}
