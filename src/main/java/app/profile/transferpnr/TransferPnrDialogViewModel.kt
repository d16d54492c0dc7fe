/*
 * Transfers a given number of bookings (PNRs) to the user's profile from a dialog and tracks the
 * user's clicks. UI events arrive in handleUiEvent, and the transfer runs in a coroutine. Its
 * outcomes come back as internal Events, which reduce turns into new states from the state
 * factory. A started transfer flags the current state as transferring. Completion yields a summary
 * state and schedules a background sync, while failure yields a result state with the count that
 * failed.
 */
package app.profile.transferpnr

import androidx.lifecycle.viewModelScope
import app.membership.usecase.GetPnrsToTransferInteractor
import app.profile.booking.AddBookingToProfileInteractor
import app.resource.MviViewModel
import app.sync.SyncScheduler
import app.sync.SyncTrigger
import app.tracking5.CancelClick
import app.tracking5.CloseClick
import app.tracking5.TrackingManager
import app.tracking5.TransferAllClick
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider

/**
 * pnrsAmount seeds the initial state and also serves as the total for the result and summary
 * states.
 */
class TransferPnrDialogViewModel @AssistedInject constructor(
  @Assisted private val pnrsAmount: Int,
  @Assisted private val isFrequentFlyer: Boolean,
  private val transferPnrDialogUiStateFactory: TransferPnrStateFactory,
  private val getPnrsToTransferInteractor: GetPnrsToTransferInteractor,
  private val addBookingToProfileInteractor: AddBookingToProfileInteractor,
  private val triggerSynchronizationInBackground: SyncScheduler,
  private val trackingManager: TrackingManager,
  private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<TransferPnrState, TransferPnrDialogUiEvent, TransferPnrDialogViewModel.Event, TransferPnrDialogEffect>(
  initialState = transferPnrDialogUiStateFactory.createPnrAmountState(pnrsAmount),
  dispatcherProvider.main,
  dispatcherProvider.io,
) {

  @AssistedFactory
  interface Factory {
    fun create(pnrsAmount: Int, isFrequentFlyer: Boolean): TransferPnrDialogViewModel
  }

  override fun reduce(event: Event, state: TransferPnrState): TransferPnrState =
    when (event) {
      is Event.OnPnrTransferFailed -> transferPnrDialogUiStateFactory.createResultState(event.failedAmount, pnrsAmount)
      Event.OnPnrTransferStarted -> state.copy(isTransferring = true)
      Event.OnPnrTransferCompleted -> transferPnrDialogUiStateFactory.createSummaryState(pnrsAmount).also {
        // The sync is scheduled as a side effect of reducing, so it happens only when a completed
        // event is reduced.
        triggerSynchronizationInBackground.schedule(SyncTrigger.ADD_BOOKING_TO_PROFILE)
      }
    }

  override fun handleUiEvent(uiEvent: TransferPnrDialogUiEvent, state: TransferPnrState) {
    when (uiEvent) {
      TransferPnrDialogUiEvent.Back -> emitEffect(TransferPnrDialogEffect.Dismiss)
      TransferPnrDialogUiEvent.TransferAll -> onPerformTransferClick()
      TransferPnrDialogUiEvent.Close -> {
        emitEffect(TransferPnrDialogEffect.Dismiss)
        // Dismiss is already emitted here, so only the tracked event depends on the state flags.
        if (state.isPnrAmountDefined || state.isFailed || state.isCompleted) {
          trackingManager.trackEvent(CloseClick)
        } else {
          trackingManager.trackEvent(CancelClick)
        }
      }
    }
  }

  // Private section

  private fun onPerformTransferClick() {
    sendInternalEvent(Event.OnPnrTransferStarted)
    trackingManager.trackEvent(TransferAllClick)

    // The started event and click tracking are sent before this launch, so the transferring flag
    // is requested before any add runs.
    viewModelScope.launch(dispatcherProvider.default) {
      try {
        // Each list the flow emits runs its own add loop and can send its own completed or failed
        // event.
        getPnrsToTransferInteractor().collect { pnrsToAdd ->
          tryToAddPnrsToProfile(pnrsToAdd)
        }
      } catch (cancelled: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being reported as a failed transfer.
        throw cancelled
      } catch (failure: Throwable) {
        sendInternalEvent(Event.OnPnrTransferFailed(pnrsAmount))
      }
    }
  }

  // On failure, the PNR that failed and all after it count as not transferred
  private suspend fun tryToAddPnrsToProfile(pnrsToAdd: List<PNRCredentials>) {
    // The index is updated before each add, so after a throw it points at the PNR that failed.
    var addedPnrsIndex = 0
    try {
      pnrsToAdd.forEachIndexed { index, pnr ->
        addedPnrsIndex = index
        addPnrToProfile(pnr)
      }
      sendInternalEvent(Event.OnPnrTransferCompleted)
    } catch (cancelled: CancellationException) {
      throw cancelled
    } catch (failure: Throwable) {
      // With 5 PNRs and a throw at index 2, 5 - 2 = 3 are reported as failed.
      sendInternalEvent(Event.OnPnrTransferFailed(pnrsToAdd.size - addedPnrsIndex))
    }
  }

  /**
   * The same isFrequentFlyer flag from the factory is passed for every PNR.
   */
  private suspend fun addPnrToProfile(pnrCredentials: PNRCredentials) =
    addBookingToProfileInteractor.addBookingToProfile(pnrCredentials, isFrequentFlyer)

  // Event

  sealed class Event {
    data object OnPnrTransferStarted : Event()
    data object OnPnrTransferCompleted : Event()
    data class OnPnrTransferFailed(val failedAmount: Int) : Event()
  }
}
