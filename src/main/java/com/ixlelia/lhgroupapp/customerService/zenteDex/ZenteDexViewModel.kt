/*
 * Backs a trip-picker screen: on Init it starts two coroutine collections, one loading and sorting
 * the user's bounds and one watching a Boolean profile stream, both on the io dispatcher. Each
 * collection hands its results back as an InternalEffect through sendEvent, which reduce handles
 * to fill boundsList, isLoading and firstname in ZenteDexState. User actions (Retry, Select, Back)
 * leave the state unchanged and only send ZenteDexNavigation effects. Tracking calls come before
 * navigation or loading in each branch that tracks.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

import androidx.lifecycle.viewModelScope
import auth.AuthStateStream
import app.booking3.Bound
import selderen.SeldeRenUiModel
import app.flight.bounds.GetBoundsInteractor
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect.Back
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect.Init
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect.Retry
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect.Select
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel.InternalEffect.OnBoundsLoaded
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel.InternalEffect.OnProfileLoaded
import dispatchers.DispatcherProvider
import dispatchers.CoroutineDispatchers.defaultCoroutineContext
import app.feedback2.FeedbackApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import flight.mapper.FlightBoundMapper
import app.membership.usecase.LastProfileProvider
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import zentedex.ZenteDexState
import logging.ErrorLog
import app.resource.BaseViewModel

class ZenteDexViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val boundsInteractor: GetBoundsInteractor,
    private val profileInteractor: LastProfileProvider,
    private val authStateProvider: AuthStateStream,
    private val seldeRenUiMapper: FlightBoundMapper,
    private val trackingManager: FeedbackApi
) : BaseViewModel<ZenteDexState, ZenteDexEffect, ZenteDexNavigation>(
    ZenteDexState(),
    dispatcherProvider.io,
    dispatcherProvider.main
) {

    /**
     * Repeated identical lists are dropped by distinctUntilChanged before sorting, so an unchanged
     * emission causes no re-sort, re-map or state update.
     */
    private fun loadBounds() {
        viewModelScope.launch(dispatcherProvider.io + defaultCoroutineContext()) {
            boundsInteractor.getBounds()
                .asFlow()
                .distinctUntilChanged()
                .map { listBounds ->
                    listBounds.sortedWith(BoundComparator())
                }.map { listBounds ->
                    listBounds.map { bound -> seldeRenUiMapper.toBoundModel(bound) }
                }
                .catch {
                    // catch only sees failures from upstream steps (interactor, sort, mapping);
                    // after it emits the empty list, the flow completes and no later bounds
                    // arrive.
                    ErrorLog.report(it)
                    // No trips could be read: the picker stops loading and offers going on without one.
                    emit(emptyList())
                }
                .collect(BoundsCollector(this@ZenteDexViewModel))
        }
    }

    /**
     * Only errors are logged here; nothing is emitted on failure, so firstname keeps whatever
     * value the state already had.
     */
    private fun loadProfile() {
        viewModelScope.launch(dispatcherProvider.io + defaultCoroutineContext()) {
            authStateProvider.getProfileStream()
                .asFlow()
                .distinctUntilChanged()
                .catch {
                    ErrorLog.report(it)
                }
                .collect(ProfileCollector(this@ZenteDexViewModel))
        }
    }

    /**
     * Init launches loads from inside reduce and sets isLoading; only OnBoundsLoaded clears it,
     * whether with real bounds or the empty fallback list.
     */
    override fun reduce(state: ZenteDexState, event: ZenteDexEffect): ZenteDexState {
        return when (event) {
            is Init -> {
                trackingManager.trackPnrSelectionScreen()
                loadBounds()
                loadProfile()
                state.copy(
                    isLoading = true
                )
            }
            is Retry -> {
                trackingManager.trackPnrSelectionWithoutPnrClick()
                // Retry navigates without a bound id. Select passes the chosen selection's
                // bound id.
                sendEffect(ZenteDexNavigation.ProfileLoaded())
                state
            }
            is Select -> {
                // The chosen selection's boundPnrStatus is tracked before navigating with its
                // boundId.
                trackingManager.trackPnrSelectionWithPnrClick(event.selection.boundPnrStatus)
                sendEffect(ZenteDexNavigation.ProfileLoaded(event.selection.boundId))
                state
            }
            is Back -> {
                sendEffect(ZenteDexNavigation.Back)
                state
            }
            is OnBoundsLoaded -> {
                state.copy(
                    boundsList = event.boundsList,
                    isLoading = false
                )
            }
            is OnProfileLoaded -> {
                state.copy(
                    firstname = event.firstname
                )
            }
        }
    }

    /**
     * Extends ZenteDexEffect.Action so collector results travel through the same reduce path as
     * user events; in this class they are created only by the two collectors.
     */
    sealed class InternalEffect : ZenteDexEffect.Action() {
        data class OnBoundsLoaded(val boundsList: List<SeldeRenUiModel>) : InternalEffect()
        data class OnProfileLoaded(val firstname: String) : InternalEffect()
    }

    /**
     * Orders bounds by the first segment's scheduled departure, earliest first: departures at
     * 14:00 and 09:30 give the 09:30 bound first; equal times compare as 0.
     */
    private class BoundComparator : Comparator<Bound> {
        override fun compare(bound1: Bound, bound2: Bound): Int {
            return compareValues(
                bound1.firstSegment.departure.scheduledTime,
                bound2.firstSegment.departure.scheduledTime
            )
        }
    }

    private class BoundsCollector(
        private val viewModel: ZenteDexViewModel
    ) : FlowCollector<List<SeldeRenUiModel>> {
        /**
         * Forwards every list that reaches collect, including the empty list emitted by catch.
         */
        override suspend fun emit(value: List<SeldeRenUiModel>) {
            viewModel.sendEvent(OnBoundsLoaded(value))
        }
    }

    private class ProfileCollector(
        private val viewModel: ZenteDexViewModel
    ) : FlowCollector<Boolean> {
        /**
         * A false value is ignored; on true the first name is read from profileInteractor at that
         * moment rather than taken from the stream.
         */
        override suspend fun emit(value: Boolean) {
            if (value) {
                viewModel.sendEvent(
                    OnProfileLoaded(viewModel.profileInteractor.getLastProfile().firstName)
                )
            }
        }
    }
}
