/*
 * Connects the passenger selection screen with its view model. Click handlers pass each counter,
 * class and confirm action to the view model. Incoming UI models go to the component and set the
 * class radio states. A confirmation event writes the chosen counts and class into the host's
 * search view model. host and viewModel are looked up through component on every access, so a
 * component must be attached before any of these methods run.
 */
package app.booking.passenger

import booking.BookingClass
import app.ui.base.ComponentHolder
import javax.inject.Inject
import logging.Logger

@Suppress("TooManyFunctions")
class PassengerSelectionController @Inject constructor(): ComponentHolder<PassengerSelectionUiComponent>() {

    private val host: PassengerSelectionHost
        get() = component.host

    private val viewModel : PassengerSelectionViewModel
        get() = host.viewModel

    /**
     * Every event is logged before dispatch, and only SelectionConfirmed leads to any action here.
     */
    internal fun onChooserEvent(event: PassengerSelectionEvent) {
        Logger.debug("Passenger chooser event: $event")
        when (event){
            is PassengerSelectionEvent.SelectionConfirmed -> submitSelection(event)
        }
    }

    private fun submitSelection(
        selectionConfirmed: PassengerSelectionEvent.SelectionConfirmed
    ) = with(selectionConfirmed) {
        // The search view model owned by the host receives the confirmed counts and booking class
        // in one call.
        host.searchContext().setPassengerCounts(
            adults = adultsCount,
            youngAdults = youngAdultsCount,
            children = childrenCount,
            infants = infantsCount,
            bookingClass = bookingClass,
        )

        host.isShowingYoungAdults
    }

    /**
     * The component draws texts and visibility first, then the radios are set.
     * passengerInformation may be null and is passed to the view model as it is.
     */
    internal fun onPassengerSelectionUiModel(uiModel: PassengerSelectionUiModel) {
        component.showUiModel(uiModel)
        updateSelectedClasses(uiModel.bookingClass)
        viewModel.updateInfoBanner(uiModel.passengerInformation)
    }

    /**
     * A class that matches one of the four checks that radio and unchecks the other three. For
     * example, BUSINESS gives false, false, true, false in call order. Any other value leaves all
     * four unchecked.
     */
    private fun updateSelectedClasses(bookingClass: BookingClass) {
        component.setEconomySelected(bookingClass == BookingClass.ECONOMY)
        component.setPremiumEconomySelected(bookingClass == BookingClass.PREMIUM_ECONOMY)
        component.setBusinessSelected(bookingClass == BookingClass.BUSINESS)
        component.setFirstClassSelected(bookingClass == BookingClass.FIRST_CLASS)
    }

    //region Ui events ----------------------------------------------------------------------------
    internal fun decrementAdults() = viewModel.onAdultsDecreaseClick()
    internal fun incrementAdults() = viewModel.onAdultsIncreaseClick()

    internal fun decrementYoungAdults() = viewModel.onYoungAdultsDecreaseClick()
    internal fun incrementYoungAdults() = viewModel.onYoungAdultsIncreaseClick()

    internal fun decrementChildren() = viewModel.onChildrenDecreaseClick()
    internal fun incrementChildren() = viewModel.onChildrenIncreaseClick()

    internal fun decrementInfants() = viewModel.onInfantsDecreaseClick()
    internal fun incrementInfants() = viewModel.onInfantsIncreaseClick()

    /**
     * These only report the choice. The radios change only when the next UI model reaches
     * updateSelectedClasses.
     */
    internal fun selectEconomyClass() = viewModel.onBookingClassChanged(BookingClass.ECONOMY)
    internal fun selectPremiumEconomy() = viewModel.onBookingClassChanged(BookingClass.PREMIUM_ECONOMY)
    internal fun selectBusinessClass() = viewModel.onBookingClassChanged(BookingClass.BUSINESS)
    internal fun selectFirstClass() = viewModel.onBookingClassChanged(BookingClass.FIRST_CLASS)

    internal fun onTypeConfirmClick() = viewModel.onConfirmClick()
    //endregion

}
