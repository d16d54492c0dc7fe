/*
 * Drives the onboard menu screen in an MVI loop: UI events arrive in handleUiEvent, background
 * work reports back through internal events, reduce turns these into the next state, and one-off
 * actions leave as effects. Init renders the PDF from the arguments and swaps in the mapped pages,
 * while Share tracks the action and emits a prepared file as an effect. Coroutines share an
 * exception handler that clears the loading flag and logs. When the screen is opened from a
 * notification, an Rx PNR lookup runs only to send a flavor tracking event.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.app.AlarmManager
import androidx.lifecycle.viewModelScope
import app.booking3.Bound
import app.flight.bounds.BoundsByPnrInteractor
import app.locale4.ApiLevelChecker
import app.rensalix.hilt.CalteVioFragmentArgs
import app.rensalix.hilt.CalteVioState
import app.resource.MviViewModel
import tracking.TrackingManager
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import trackingdata.BoundTrackingDataMapper
import pdfviewer.PdfPageMapper
import pdfviewer.PdfPageRenderer
import dispatchers.DispatcherProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.ErrorLog
import kotlinx.coroutines.rx3.await
import sharing.ShareableFileProvider
import viewmodel.AssistedViewModelFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.io.File

/**
 * The API level checker and alarm manager are passed only to the initial state factory, so they
 * are not kept as properties.
 */
class CalteVioViewModel(
    private val args: CalteVioFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingManager: TrackingManager,
    private val calteVioShareableFileCreator: ShareableFileProvider,
    private val pdfPagesRenderer: PdfPageRenderer,
    private val pdfPageUiModelMapper: PdfPageMapper,
    private val getBoundByPnrInteractor: BoundsByPnrInteractor,
    private val boundTrackingDataMapper: BoundTrackingDataMapper,
    systemVersionChecker: ApiLevelChecker,
    alarmManager: AlarmManager
) : MviViewModel<CalteVioState, CalteVioUiEvent, CalteVioInternalEvent, CalteVioEffect>(
    InitialStateFactory(args, systemVersionChecker, alarmManager),
    dispatcherProvider.main,
    dispatcherProvider.io
) {

    interface Factory : AssistedViewModelFactory<CalteVioViewModel, CalteVioFragmentArgs>

    /**
     * Builds the starting state with no pages and loading set, so the screen shows the overlay
     * until Init rendering finishes.
     */
    open class InitialStateFactory(
        private val args: CalteVioFragmentArgs,
        private val systemVersionChecker: ApiLevelChecker,
        private val alarmManager: AlarmManager
    ) : MviViewModel.StateProvider<CalteVioState> {
        // The alarm reminders button is offered only when exact alarms may not be scheduled yet
        override fun invoke() = CalteVioState(
            title = args.title,
            data = emptyList(),
            loading = true,
            showAlarmRemindersButton = systemVersionChecker.isApi31OrNewer() && !alarmManager.canScheduleExactAlarms(),
        )
    }

    private val disposables = CompositeDisposable()
    private val errorHandler = ExceptionHandler(this)

    /**
     * Opening is tracked on every construction, and the PNR lookup runs only for the notification
     * entry point.
     */
    init {
        trackingManager.trackCalteVioOpened()
        if (args.wayOfEntry == FragmentWayOfEntry.NOTIFICATION_ONBOARD_MENU) loadBoundByPnr(
            args.tripPnr
        )
    }

    /**
     * If preparing the file throws, the exception handler sends LoadingFinished, so the overlay
     * raised here is also cleared on failure.
     */
    private fun shareFile(file: File, title: String) {
        viewModelScope.launch(dispatcherProvider.default + errorHandler) {
            sendInternalEvent(CalteVioInternalEvent.LoadingStarted)
            val uri = calteVioShareableFileCreator.prepareShareableFile(file, title).await()
            emitEffect(CalteVioEffect.ShareFile(uri, title))
            sendInternalEvent(CalteVioInternalEvent.LoadingFinished)
        }
    }

    /**
     * The result is a copy of the state captured when Init was handled, and reduce swaps it in
     * whole. Loading therefore ends as false, and any field changed in between is replaced.
     */
    private fun handleOnInit(state: CalteVioState) {
        viewModelScope.launch(dispatcherProvider.default + errorHandler) {
            val pdfPages = pdfPagesRenderer.renderPdf(args.pdfFile).await()
            val menuPages = pdfPageUiModelMapper.toPageModels(pdfPages)
            sendInternalEvent(
                CalteVioInternalEvent.StateUpdated(state.copy(data = menuPages, loading = false))
            )
        }
    }

    private fun onShare() {
        trackingManager.trackCalteVioShared()
        shareFile(args.pdfFile, args.title)
    }

    private fun navigateBack() {
        emitEffect(CalteVioEffect.NavigateBack)
    }

    override fun handleUiEvent(
        uiEvent: CalteVioUiEvent,
        state: CalteVioState
    ) {
        when (uiEvent) {
            CalteVioUiEvent.Init -> handleOnInit(state)
            CalteVioUiEvent.Close -> emitEffect(CalteVioEffect.Close)
            CalteVioUiEvent.Share -> onShare()
            CalteVioUiEvent.Back -> navigateBack()
        }
    }

    /**
     * StateUpdated replaces the state outright. The two loading events change only the loading
     * flag and keep the title, pages and button visibility.
     */
    override fun reduce(
        event: CalteVioInternalEvent,
        state: CalteVioState
    ): CalteVioState =
        when (event) {
            is CalteVioInternalEvent.StateUpdated -> event.state
            CalteVioInternalEvent.LoadingStarted -> state.copy(loading = true)
            CalteVioInternalEvent.LoadingFinished -> state.copy(loading = false)
        }

    /**
     * firstOrError takes only the first emission. A stream that completes without emitting fails
     * with NoSuchElementException and ends in onBoundLoadError. The subscription stays in
     * disposables until onCleared.
     */
    private fun loadBoundByPnr(tripPnr: String) =
        getBoundByPnrInteractor.getBoundsByPnr(tripPnr).firstOrError().subscribeBy(
            onError = ::onBoundLoadError,
            onSuccess = ::onBoundsLoaded
        ).addTo(disposables)

    private fun onBoundLoadError(throwable: Throwable) {
        trackingManager.trackFlavorEvent(args.flavor, null)
    }

    /**
     * Only the first bound is mapped. An empty list is tracked with null data, the same as a
     * failed lookup.
     */
    private fun onBoundsLoaded(bounds: List<Bound>) {
        bounds.firstOrNull()?.let {
            trackingManager.trackFlavorEvent(args.flavor, boundTrackingDataMapper.map(it))
        } ?: run {
            trackingManager.trackFlavorEvent(args.flavor, null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it for uncaught failures.
     * It ends loading but emits no effect, so a failed render leaves the page empty with no
     * overlay.
     */
    private class ExceptionHandler(private val viewModel: CalteVioViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.sendInternalEvent(CalteVioInternalEvent.LoadingFinished)
            ErrorLog.logError(exception, "Onboard Delights Menu issue occurred.")
        }
    }
}
