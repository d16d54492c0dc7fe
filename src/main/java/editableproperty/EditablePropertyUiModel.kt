/*
 * Defines a sealed set of display models for passenger properties, each carrying a click id, a
 * header, visible text and separate accessibility text. Because the hierarchy is sealed, a `when`
 * over it can be exhaustive, so a new subclass must be handled wherever such a `when` exists. Each
 * subclass adds only the extra fields its own display needs, and as data classes they compare
 * equal when all fields match.
 */
package editableproperty

import booking2.BoundVisibility

sealed class EditablePropertyUiModel {
    abstract val clickId: PassengerEditablePropertyClickId
    abstract val header: String
    abstract val text: String
    abstract val a11yText: String

    /**
     * The edit button state is held as a BoundVisibility value.
     */
    data class EditablePropertySeatUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String,
        val editButtonState: BoundVisibility
    ) : EditablePropertyUiModel()

    /**
     * The upgrade flag is a plain field here, apart from the separate ongoing-upgrade model below.
     */
    data class EditablePropertyTravelClassUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String,
        val isFlightClassUpgradeOngoing: Boolean
    ) : EditablePropertyUiModel()

    /**
     * This model and the booking status model both carry the passenger count; only this one has a
     * hint.
     */
    data class EditablePropertyBookingReferenceUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String,
        val numberOfPassenger: Int,
        val hint: String
    ) : EditablePropertyUiModel()

    data class EditablePropertyBookingStatusUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String,
        val numberOfPassenger: Int
    ) : EditablePropertyUiModel()

    data class EditablePropertyTicketNumberUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String
    ) : EditablePropertyUiModel()

    data class EditablePropertyOngoingTravelClassUpgradeUiModel(
        override val clickId: PassengerEditablePropertyClickId,
        override val header: String,
        override val text: String,
        override val a11yText: String,
    ) : EditablePropertyUiModel()
}
