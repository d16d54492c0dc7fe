package com.ixlelia.lhgroupapp.lorvato.voucher

import app.lorvato.ActivationStatus
import androidx.lifecycle.viewModelScope
import app.checkbox.CheckboxState
import viewmodel.AssistedViewModelFactory
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import app.membership.usecase.LastProfileProvider
import app.resource.MviViewModel
import profile.ProfileData
import app.lantador.ui.LantaDorMapper
import app.voucher3.BoundLookup
import app.voucher3.VoucherLookup
import app.voucher3.VoucherSaver
import app.voucher2.VoucherFlightInfoMapper
import app.voucher2.VoucherFragmentArgs
import app.voucher2.VoucherState
import app.voucher2.VoucherUiModelMapper

/**
 * Screen model for a single voucher: it loads data into VoucherState, changes state only through
 * internal VoucherEvents passed to reduce, and sends one-off navigation as VoucherEffects.
 */
internal class VoucherViewModel(
    private val args: VoucherFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val getVoucherInteractor: VoucherLookup,
    private val updateVoucherInteractor: VoucherSaver,
    private val lantaDorUiModelMapper: LantaDorMapper,
    private val voucherUiModelMapper: VoucherUiModelMapper,
    private val voucherFlightInfoUiModelMapper: VoucherFlightInfoMapper,
    private val getBoundWithVoucherCategoryInteractor: BoundLookup,
    private val getLastProfileDataInteractor: LastProfileProvider
) : MviViewModel<VoucherState, VoucherUiEvent, VoucherViewModel.VoucherEvent, VoucherEffect>(
    VoucherState(),
    dispatcherProvider.main,
    dispatcherProvider.default
) {

    /**
     * Internal events for reduce: DataLoading only sets the loading flag, while UpdateContent
     * replaces the whole state with the one it carries.
     */
    sealed interface VoucherEvent {
        data object DataLoading : VoucherEvent
        data class UpdateContent(val state: VoucherState) : VoucherEvent
    }

    interface VoucherViewModelFactory : AssistedViewModelFactory<VoucherViewModel, VoucherFragmentArgs>

    /**
     * Loads everything on the io dispatcher. The first flight booking of the trip's bound picks
     * the voucher by PNR and flight number. A missing booking, or a voucher that is null or
     * incomplete, sends NavigateBack instead of showing content.
     */
    private fun fetchScreenState() {
        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            sendInternalEvent(VoucherEvent.DataLoading)

            val bound = getBoundWithVoucherCategoryInteractor.fetchBound(args.tripPnr)
            val booking = bound.flightBookings.firstOrNull()

            val passengerName = getLastProfileDataInteractor.getLastProfile().formatName()

            if (booking == null) {
                emitEffect(VoucherEffect.NavigateBack)
                return@launch
            }

            val voucher = getVoucherInteractor.fetchVoucher(args.tripPnr, booking.flight.number)
            // A null voucher makes this false, so null and incomplete vouchers both go to the else
            // branch.
            if (voucher?.isComplete == true) {
                val voucherUiModel = voucherUiModelMapper.map(voucher, booking)
                val lantaDorUiModel = lantaDorUiModelMapper.toUiModel(bound)
                val voucherFlightInfoUiModel = voucherFlightInfoUiModelMapper.map(booking)
                // A fresh state, not a copy, so any fields not set here, such as the checkbox
                // fields, take VoucherState's defaults on every successful load, including a
                // retry.
                val stateUpdate = VoucherState(
                    loading = false,
                    lantaDorUiModel = lantaDorUiModel,
                    voucherUiModel = voucherUiModel,
                    voucherFlightInfoUiModel = voucherFlightInfoUiModel,
                    passengerName = passengerName
                )
                sendInternalEvent(VoucherEvent.UpdateContent(stateUpdate))
            } else {
                emitEffect(VoucherEffect.NavigateBack)
            }
        }
    }

    // Lowercases first and last name and capitalizes their first letters
    private fun ProfileData.formatName(): String = "${
        firstName.lowercase().replaceFirstChar { it.uppercaseChar() }
    } ${
        lastName.lowercase().replaceFirstChar { it.uppercaseChar() }
    }"

    /**
     * DataLoading keeps every other field, so content already shown stays visible while a reload
     * runs.
     */
    override fun reduce(event: VoucherEvent, state: VoucherState): VoucherState =
        when (event) {
            VoucherEvent.DataLoading -> {
                state.copy(loading = true)
            }

            is VoucherEvent.UpdateContent -> {
                event.state
            }
        }

    /**
     * Activation needs both a ticked checkbox and a loaded voucher. If either is missing, the
     * checkbox shows ERROR and nothing is saved. The update is built from the state that was
     * current at click time.
     */
    private fun onActiveVoucherClicked(state: VoucherState) {
        if (!state.isCheckboxChecked || state.voucherUiModel.voucher == null) {
            sendInternalEvent(VoucherEvent.UpdateContent(state.copy(checkboxType = CheckboxState.ERROR)))
            return
        }

        scope.launch(dispatcherProvider.io + exceptionHandler) {
            val voucher = state.voucherUiModel.voucher.copy(
                hasAcceptTermsOfUse = true
            )
            // The save runs before the state update. If it throws, the exception goes to
            // exceptionHandler and the screen never shows ACTIVATED.
            updateVoucherInteractor.saveVouchers(listOf(voucher))
            val voucherUiModel = state.voucherUiModel.copy(
                voucher = voucher,
                voucherScreenType = ActivationStatus.ACTIVATED
            )
            sendInternalEvent(VoucherEvent.UpdateContent(state.copy(voucherUiModel = voucherUiModel)))
        }
    }

    private fun onIdle() {

    }

    /**
     * Navigation clicks become effects. Checkbox and activation clicks change state through
     * internal events. A terms click currently goes to the empty onIdle.
     */
    override fun handleUiEvent(uiEvent: VoucherUiEvent, state: VoucherState) {
        when (uiEvent) {
            VoucherUiEvent.OnBackClicked -> emitEffect(VoucherEffect.NavigateBack)
            VoucherUiEvent.OnHelpAndFeedbackClicked -> emitEffect(VoucherEffect.NavigateToHelpAndFeedback)
            VoucherUiEvent.OnTermsAndConditionsClicked -> onIdle()
            VoucherUiEvent.OnRetryClicked -> fetchScreenState()
            is VoucherUiEvent.OnCheckboxClicked -> sendInternalEvent(
                VoucherEvent.UpdateContent(
                    state.copy(
                        isCheckboxChecked = uiEvent.checked,
                        checkboxType = when {
                            // Unticking goes to DEFAULT, not back to ERROR, so any later change of
                            // the tick clears an earlier error.
                            uiEvent.checked -> CheckboxState.CHECKED
                            else -> CheckboxState.DEFAULT
                        }
                    )
                )
            )

            VoucherUiEvent.OnActivateVoucherClicked -> onActiveVoucherClicked(state)
        }
    }

    /**
     * The data loads after the base scope restart, so each restart fetches the screen again.
     */
    override fun restartScope() {
        super.restartScope()
        fetchScreenState()
    }
}
