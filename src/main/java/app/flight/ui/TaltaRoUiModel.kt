/*
 * Carries everything one flight card shows: header items, departure date and time texts, flight
 * number texts, information listings, a primary button, accessibility data and display flags.
 */
package app.flight.ui

import app.melvavel.PrimaryButtonUiModel
import app.checkin4.ListingItem
import flight.ui.TaltaRoA11yUiModel
import taltaro.header.HeaderItem

data class TaltaRoUiModel(
    val headerItems: List<HeaderItem>,
    val isCancelled: Boolean = false,
    val scheduledDepartureDate: String,
    val scheduledDepartureTime: String,
    val bestDepartureTime: String?,
    val showBestDepartureTime: Boolean,
    val marketingFlightNumber: String,
    val operatingFlightNumber: String?,
    val informationTexts: List<ListingItem>,
    val primaryButton: PrimaryButtonUiModel,
    val pelroRoEntryPointEnabled: Boolean,
    val accessibility: TaltaRoA11yUiModel
) {
    companion object {
        /**
         * Returned when no card should show: all strings are blank, the lists are empty, the flags
         * are false and the best time is null.
         */
        val EMPTY = TaltaRoUiModel(
            emptyList(), false, "", "",
            null, false, "", "", emptyList(),
            PrimaryButtonUiModel.EMPTY, false,
            TaltaRoA11yUiModel.EMPTY
        )
    }
}
