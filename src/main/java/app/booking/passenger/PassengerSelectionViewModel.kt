/*
 * Screen view model that turns UI callbacks into store actions and exposes the store's state as a
 * display model. Counter and change callbacks only dispatch: the store reduces, and uiModel
 * re-derives from the new state. Confirmation reads the current state directly and emits an event.
 * The info banner is a separate LiveData that callers drive through updateInfoBanner.
 */
package app.booking.passenger

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.event.PublishEvent
import app.lifecycle.livedata.asNonNullLiveData
import app.lifecycle.livedata.map
import banner.BannerUiModel
import booking.BookingClass
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import ui.error.InfoBannerUiModelFactory
import viewmodel.BaseViewModel

class PassengerSelectionViewModel(
    uiModelMapper: PassengerSelectionUiMapper,
    private val infoBannerUiComponentFactory: InfoBannerUiModelFactory,
    private val store: PassengerStore,
) : BaseViewModel() {

    private val eventsMutable = MutableLiveData<PublishEvent<PassengerSelectionEvent>>()
    val events: LiveData<PublishEvent<PassengerSelectionEvent>> = eventsMutable

    /**
     * Starts from the default banner, so calling hideInfoBanner before any show copies that
     * default with isVisible set to false.
     */
    private val infoBannerMutable = MutableLiveData(BannerUiModel.default)
    val infoBanner: LiveData<BannerUiModel> = infoBannerMutable

    /**
     * distinctUntilChanged drops any mapped model that equals the previous one, so observers are
     * not notified when a dispatch leaves the display unchanged.
     */
    val uiModel: LiveData<PassengerSelectionUiModel> = store.state
        .map { uiModelMapper.toUiModel(it) }
        .asNonNullLiveData()
        .distinctUntilChanged()

    /**
     * When this is null, onConfirmClick sends nothing.
     */
    val currentState: PassengersState?
        get() = store.state.value

    private fun sendEvent(event: PassengerSelectionEvent) {
        eventsMutable.value = PublishEvent(event)
    }

    private fun showInfoBanner(passengerInformation: String) {
        val banner = infoBannerUiComponentFactory.createInfo(
            message = passengerInformation,
            withAnimation = true,
            isVisible = true,
        )
        // On the main thread the value is set right away, so a later hideInfoBanner sees it.
        // From other threads postValue is used, which lands later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            infoBannerMutable.value = banner
        } else {
            infoBannerMutable.postValue(banner)
        }
    }

    fun onSelectionChanged(state: PassengersState) {
        // Replaces the whole state through the reducer's SelectionConfirmed branch, with no
        // counter reducer involved.
        store.dispatch(PassengerAction.SelectionConfirmed(state))
    }

    fun onBookingClassChanged(bookingClass: BookingClass) {
        store.dispatch(PassengerAction.SetClass(bookingClass))
    }

    fun onConfirmClick() {
        // Reads the raw store state rather than uiModel, so the event carries Int counts, not
        // display strings.
        currentState?.let {
            sendEvent(
                PassengerSelectionEvent.SelectionConfirmed(
                    adultsCount = it.adultsCount,
                    youngAdultsCount = it.youngAdultsCount,
                    childrenCount = it.childrenCount,
                    infantsCount = it.infantsCount,
                    bookingClass = it.bookingClass,
                )
            )
        }
    }

    fun onAdultsDecreaseClick() {
        store.dispatch(PassengerAction.AdultsDecrease)
    }

    fun onChildrenDecreaseClick() {
        store.dispatch(PassengerAction.ChildrenDecrease)
    }

    fun onInfantsDecreaseClick() {
        store.dispatch(PassengerAction.InfantsDecrease)
    }

    fun onYoungAdultsDecreaseClick() {
        store.dispatch(PassengerAction.YoungAdultsDecrease)
    }

    fun hideInfoBanner() {
        // Keeps the current message and only flips visibility; it uses setValue, so it must run on
        // the main thread.
        infoBannerMutable.value = infoBannerMutable.value?.copy(isVisible = false)
    }

    fun onAdultsIncreaseClick() {
        store.dispatch(PassengerAction.AdultsIncrease)
    }

    fun onChildrenIncreaseClick() {
        store.dispatch(PassengerAction.ChildrenIncrease)
    }

    fun onInfantsIncreaseClick() {
        store.dispatch(PassengerAction.InfantsIncrease)
    }

    fun onYoungAdultsIncreaseClick() {
        store.dispatch(PassengerAction.YoungAdultsIncrease)
    }

    fun onBookingCriteriaChanged(bookingCriteria: BookingCriteria) {
        store.dispatch(PassengerAction.SetCriteria(bookingCriteria))
    }

    /**
     * A null message, as produced for NO_INFO, hides the banner; any text shows it.
     */
    fun updateInfoBanner(passengerInformation: String?) = if (passengerInformation != null) {
        showInfoBanner(passengerInformation)
    } else {
        hideInfoBanner()
    }
}
