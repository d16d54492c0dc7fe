/*
 * Drives a screen that fetches a bound's ticketed passengers, lets the user pick one, and requests
 * a link for that passenger, which is then opened as a URL. User events and the results of
 * background work both pass through reduce, which returns the next state and may launch work or
 * emit effects. Background calls run on the default dispatcher and report back only by sending
 * events.
 */
package app.dorvivo

import androidx.lifecycle.viewModelScope
import app.booking3.Passenger
import dispatchers.DispatcherProvider
import app.dorvivo.DorviVoEvent.PassengerSelected
import app.dorvivo.DorviVoViewModel.InternalEvent.OnDataDownloaded
import app.dorvivo.DorviVoViewModel.InternalEvent.OnDownloadFailed
import app.dorvivo.DorviVoViewModel.InternalEvent.OnPassengerListFetched
import app.locale2.isNull
import app.passengers.GetPassengersWithTicketNumberInteractor
import app.resource.BaseViewModel
import app.tracking.TrackingManager
import app.viewmodel.ViewModelFactory
import com.ixlelia.lhgroupapp.DorviVoRepositoryInteractor
import dorvivo.DorviVoFragmentArgs
import kotlinx.coroutines.launch

class DorviVoViewModel(
    private val navArgs: DorviVoFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val linkInteractor: DorviVoRepositoryInteractor,
    private val getPassengersWithTicketNumberInteractor: GetPassengersWithTicketNumberInteractor,
    private val trackingManager: TrackingManager
) : BaseViewModel<DorviVoState, DorviVoEvent, DorviVoEffect>(
    DorviVoState(),
    dispatcherProvider.main,
    dispatcherProvider.io
) {

    /**
     * Internal result events are matched alongside user events; any other event, such as another
     * UserAction subclass, leaves the state unchanged.
     */
    override fun reduce(state: DorviVoState, event: DorviVoEvent) = when (event) {
        is DorviVoEvent.Load -> state.onLoad()
        is DorviVoEvent.Submit -> state.onSubmit()
        is DorviVoEvent.Close -> state.onCloseRequested()
        is PassengerSelected -> state.onPassengerSelected(event)
        is DorviVoEvent.Confirm -> state.onConfirm()
        is DorviVoEvent.Dismiss -> state.onDismiss()
        is OnDataDownloaded -> state.onDataDownloaded(event)
        is OnPassengerListFetched -> state.onPassengerListFetched(event)
        is OnDownloadFailed -> state.onDownloadFailed()
        else -> state
    }

    private fun DorviVoState.onCloseRequested() = sendOpenEffectCloseRequest()

    private fun DorviVoState.onPassengerSelected(event: PassengerSelected): DorviVoState {
        return this.copy(selectedPassenger = event.passenger)
    }

    /**
     * popBackstack is true only when exactly one passenger was fetched, the case confirmed without
     * a user choice; loading stays true and error is cleared.
     */
    private fun DorviVoState.onDataDownloaded(event: OnDataDownloaded) = apply {
        sendEffect(DorviVoEffect.OpenUrlEffect(event.response, passengerList.size == 1))
    }.copy(loading = true, error = false)

    private fun DorviVoState.onDownloadFailed(): DorviVoState {
        return this.copy(loading = false, error = true)
    }

    /**
     * Tracks the confirmation, then starts the link request for the currently selected passenger.
     */
    private fun DorviVoState.onConfirm(): DorviVoState {
        trackingManager.trackConfirm()
        return performRequest()
            .copy(loading = true, error = false)
    }

    private fun DorviVoState.onDismiss() = this.copy(loading = false)

    /**
     * Starts from a fresh state, dropping any earlier selection, list and error while the fetch
     * runs.
     */
    private fun DorviVoState.onLoad(): DorviVoState {
        fetchPassengerList()
        return DorviVoState(loading = true)
    }

    // Without a selected passenger the passenger list is fetched again instead
    private fun DorviVoState.onSubmit() = apply {
        if (!isNull(selectedPassenger) && passengerList.isNotEmpty()) {
            performRequest()
        } else {
            fetchPassengerList()
        }
    }.copy(loading = true, error = false)

    /**
     * Returns the receiver unchanged; the launched coroutine reads selectedPassenger from that
     * receiver and answers with OnDataDownloaded or OnDownloadFailed.
     */
    private fun DorviVoState.performRequest() = apply {
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                sendEvent(OnDataDownloaded(linkInteractor.getDorviVoLink(navArgs.boundId, navArgs.index, selectedPassenger)))
            } catch (e: Exception) {
                sendEvent(OnDownloadFailed(e))
            }
        }
    }

    /**
     * Returns the receiver unchanged; a failed fetch reuses OnDownloadFailed, so it shows the same
     * error state as a failed link request.
     */
    private fun DorviVoState.fetchPassengerList() = apply {
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                val passengers = getPassengersWithTicketNumberInteractor.getPassengers(navArgs.boundId, navArgs.index)
                // Sent before Confirm, so when events are reduced in sending order the request
                // sees the first passenger already selected.
                sendEvent(OnPassengerListFetched(passengers))
                // A single passenger is confirmed right away
                if (passengers.size == 1) {
                    sendEvent(DorviVoEvent.Confirm)
                }
            } catch (e: Exception) {
                sendEvent(OnDownloadFailed(e))
            }
        }
    }

    private fun DorviVoState.sendOpenEffectCloseRequest() = apply {
        sendEffect(DorviVoEffect.CloseEffect)
    }

    /**
     * The first fetched passenger is preselected, and an empty result leaves it null; loading is
     * taken from the list held before this event, which after Load is empty, giving false.
     */
    private fun DorviVoState.onPassengerListFetched(event: OnPassengerListFetched): DorviVoState {
        return copy(
            selectedPassenger = event.passengers.firstOrNull(),
            passengerList = event.passengers,
            loading = this.passengerList.size == 1
        )
    }

    /**
     * Results of background work, sent back through sendEvent; extending UserAction makes them
     * DorviVoEvent subtypes that reduce can match.
     */
    open class InternalEvent : DorviVoEvent.UserAction() {
        data class OnPassengerListFetched(val passengers: List<Passenger>) : InternalEvent()
        data class OnDataDownloaded(val response: String) : InternalEvent()
        data class OnDownloadFailed(val error: Exception) : InternalEvent()
    }

    interface DorviVoViewModelFactory : ViewModelFactory<DorviVoViewModel, DorviVoFragmentArgs>
}
