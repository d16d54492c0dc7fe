/*
 * Runs a web-based check-in flow: it gets check-in URL data from a direct URL, from a stored bound
 * and flight, or from a PNR with passenger names, and waits for the cookie refresher in parallel.
 * It then either tells the web view to load the page or hands the URL out to be opened elsewhere.
 * Failures become error dialogs paired with tracking calls that carry bound tracking data and the
 * operating airline IATA code. Messages to the page (capabilities, scan results, document transfer
 * status) are encoded, set on the main thread and exposed as LiveData of PublishEvent. Document
 * uploads use the origin of the checkInUrlData stored by an earlier successful load.
 */
package com.ixlelia.lhgroupapp.checkin

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthStateStream
import app.booking3.Bound
import app.booking3.FlightBooking
import app.flight.bounds.BoundByIdInteractor
import capabilities.GetCapabilitiesInteractor
import app.checkin2.CheckInErrorFactory
import app.checkin2.CheckInFragmentArgs
import app.checkin2.CheckInInformationRepository
import checkinurl.CheckInUrlData
import com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInJsBridge
import com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInWebMessageEncoder
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import com.ixlelia.lhgroupapp.belritra.ScanState
import tracking.BoundTrackingData
import com.ixlelia.lhgroupapp.tracking.domain.bound.GetBoundTrackingDataInteractor
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import auth.cookie.CookieRefresher
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dispatchers.DispatcherProvider
import app.event.PublishEvent
import app.http.PrepareHttpRequestInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.base2.BaseMessageController
import app.pnr.PnrExistsInteractor
import reporting.ErrorReporter
import scan.ScannedDocumentSerializer
import app.dispatch.DispatcherProvider as SchedulerProvider
import session.StoreOnceSessionIdInteractor
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.tracking5.TrackingManager
import upload.TransferStatus
import upload.UploadDocumentInteractor
import app.urls.UrlOriginResolver
import viewmodel.BaseViewModel
import app.webviewconfig.HttpRequest
import app.webview.WebViewViewModel
import java.net.URL

/**
 * Built through CheckInViewModelFactory, which supplies args for each screen while every other
 * dependency is injected; the request preparer and schedulers are passed on to WebViewViewModel.
 */
class CheckInViewModel
@AssistedInject
constructor(
    @Assisted private val args: CheckInFragmentArgs,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val retrieveCheckInUrlInteractor: CheckInInformationRepository,
    private val schedulers: SchedulerProvider,
    private val trackingManager: TrackingManager,
    private val getBoundTrackingDataInteractor: GetBoundTrackingDataInteractor,
    private val errorUiModelFactory: CheckInErrorFactory,
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val baseUrlConverter: UrlOriginResolver,
    private val onceCheckInWebMessageCreator: ONCECheckInWebMessageEncoder,
    private val uploadDocumentInteractor: UploadDocumentInteractor,
    private val storeOnceSessionIdInteractor: StoreOnceSessionIdInteractor,
    private val getCapabilitiesInteractor: GetCapabilitiesInteractor,
    private val scannedDocumentToJsonMapper: ScannedDocumentSerializer,
    private val onceCheckInWebMessageUiController: ONCECheckInJsBridge,
    private val errorReportLogger: ErrorReporter,
    private val refreshSoldaTorIfNeededInteractor: CookieRefresher,
    private val pnrExistsInteractor: PnrExistsInteractor,
    private val authStateProvider: AuthStateStream,
    private val dispatcherProvider: DispatcherProvider,
) : WebViewViewModel(prepareHttpRequestInteractor, schedulers) {
    // handleCheckInUrlResult sets this to the ONCE JS bridge before every load, so the page always
    // gets that controller once check-in data arrives.
    private val mutablePageState = MutableLiveData<BaseMessageController>()
    val pageState: LiveData<BaseMessageController> = mutablePageState

    /** Sets the page's message controller, or none (null) once the web view presenter releases it. */
    fun setController(controller: BaseMessageController?) {
        mutablePageState.value = controller
    }

    // Carries LoadRequest events from handleCheckInUrlResult and SendWebMessage events from
    // emitWebMessageEvent.
    private val mutableWebMessage = MutableLiveData<PublishEvent<WebViewEvent>>()
    val webMessageEvents: LiveData<PublishEvent<WebViewEvent>> = mutableWebMessage

    // Receives the check-in URL only when shouldLoadInWebView is false, meaning the page is not
    // loaded in the web view.
    private val mutableUrlEvent = MutableLiveData<PublishEvent<String>>()
    val urlEvents: LiveData<PublishEvent<String>> = mutableUrlEvent

    // Written with postValue, so it can be fired from background threads such as the coroutine
    // exception handler in onCancelProcess.
    private val mutableRefreshEvent = MutableLiveData<PublishEvent<Unit>>()
    val refreshEvents: LiveData<PublishEvent<Unit>> = mutableRefreshEvent

    // Carries authStateProvider.isProfile(), emitted only from onCancelProcess for app-link
    // entries.
    private val mutableEnabledState = MutableLiveData<PublishEvent<Boolean>>()
    val enabledState: LiveData<PublishEvent<Boolean>> = mutableEnabledState

    // Set only by loadBoundAndFlight; while it is null, tracking gets BoundTrackingData.empty().
    private var boundId: String? = null

    private var flightId: String? = null

    // When set, handleErrorMessage tracks the raw message; when null it falls back to network
    // error tracking with bound data.
    private var trackingKey: String? = null

    // Replaced after every successful result; resolveCheckInUrl reads it when an upload is
    // subscribed, so uploads follow the most recently loaded URL.
    var checkInUrlData: CheckInUrlData? = null
        private set

    // Filled only in loadBoundAndFlight; the URL and PNR paths leave it empty, and the error
    // factory and tracking receive that empty code.
    private var operatingAirlineIata: String = ""

    // Only stored here through setFilePathCallbackValue, so callers can read it back.
    var filePathCallback: ValueCallback<Array<Uri>>? = null
        private set

    // pnr is also written from the map step in loadBoundAndFlight; reads and writes go through
    // synchronized accessors.
    @get:Synchronized
    @set:Synchronized
    var pnr: String = ""
        private set

    // Loads the URL in the web view once the cookie refresh completes; a refresh error goes to
    // handleCheckInError, and unless it is a CheckInError it ends in the unknown error dialog.
    fun startCheckInFromUrl(url: String) {
        val checkInUrlData = CheckInUrlData(url, shouldLoadInWebView = true)
        // toSingleDefault turns the Completable into a Single of Unit so the success branch has a
        // value to react to.
        refreshSoldaTorIfNeededInteractor
            .refresh()
            .toSingleDefault(Unit)
            .observeOn(schedulers.mainThread)
            .subscribe(
                { handleCheckInUrlResult(checkInUrlData) },
                ::handleCheckInError,
            ).let(::addDisposable)
    }

    // Stores the ids first so tracking for any later error can find the bound, then shows loading
    // and clears earlier error and state before the request starts.
    fun loadBoundAndFlight(
        boundId: String,
        flightId: String,
    ) {
        this.boundId = boundId
        this.flightId = flightId
        clearError()
        getLoading().value = true
        resetState()
        // firstOrError takes only the first bound emission, so later updates to the bound do not
        // restart check-in; an empty stream fails with NoSuchElementException and ends in the
        // unknown error.
        getBoundByIdInteractor
            .getBoundById(boundId)
            .firstOrError()
            .map { bound ->
                val flightBooking = bound.findFlightById(flightId = flightId)
                // Runs on the interactor's thread, which is why pnr has synchronized accessors.
                pnr = flightBooking.tripPnr
                operatingAirlineIata = flightBooking.flight.operatingAirline.iataCode
                flightBooking
            }.flatMap { flightBooking ->
                val checkInInformation = retrieveCheckInUrlInteractor.fetchCheckInInformation(flightBooking)
                val refresh = refreshSoldaTorIfNeededInteractor.refresh().toSingleDefault(Unit)
                // zip emits only after both the check-in information and the cookie refresh
                // succeed, and the first error from either one wins; the next map keeps only the
                // CheckInUrlData.
                Singles
                    .zip(checkInInformation, refresh)
            }.map { it.first }
            .observeOn(schedulers.mainThread)
            .subscribe(
                { handleCheckInUrlResult(it) },
                ::handleCheckInError,
            ).let(::addDisposable)
    }

    fun checkInByPnr(
        pnr: String,
        firstName: String,
        lastName: String,
    ) {
        clearError()
        getLoading().value = true
        resetState()
        // Stored before the request, so onCancelProcess can check this PNR even if the lookup
        // fails.
        this.pnr = pnr
        val checkInInformation =
            retrieveCheckInUrlInteractor.fetchCheckInInformationByPnr(pnr, firstName, lastName)
        val refresh = refreshSoldaTorIfNeededInteractor.refresh().toSingleDefault(Unit)
        Singles
            .zip(checkInInformation, refresh)
            .map { it.first }
            .observeOn(schedulers.mainThread)
            .subscribe(
                { handleCheckInUrlResult(it) },
                ::handleCheckInError,
            ).let(::addDisposable)
    }

    // Example: with wayOfEntry APP_LINK and checkPnrExists returning false or null, enabledState
    // gets the profile flag; on any other entry, or when it returns true, a refresh is emitted. A
    // thrown exception is logged and also ends in a refresh.
    fun onCancelProcess() {
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                errorReportLogger.logException(throwable)
                emitRefresh()
            }
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.main) {
            val accountRegistered = pnrExistsInteractor.checkPnrExists(pnr)
            // The comparison with true covers both false and null from the nullable result.
            if (args.wayOfEntry == FragmentWayOfEntry.APP_LINK && accountRegistered != true) {
                emitAuthState()
            } else {
                emitRefresh()
            }
        }
    }

    // The chain runs capabilities, then encoding, then the posted message; failures are only
    // logged and no dialog is shown.
    fun loadCapabilities() {
        getCapabilitiesInteractor
            .execute()
            .flatMap { capabilities -> onceCheckInWebMessageCreator.encodeCapabilitiesResponse(capabilities) }
            .flatMapCompletable(::postWebMessageCompletable)
            .observeOn(schedulers.mainThread)
            .subscribeBy(onError = errorReportLogger::logException)
            .let(::addDisposable)
    }

    // Public so the UI can raise it directly; handleCheckInError also reaches it for
    // CheckInAkamaiError.
    fun showAkamaiError() {
        showErrorDialog(errorUiModelFactory.akamaiError())
        trackAkamaiError()
    }

    // Each show function pairs one dialog from the factory with one tracking call, and most pass
    // the operating airline code to both.
    private fun showDataMismatchError() {
        showErrorDialog(errorUiModelFactory.dataMismatchError(operatingAirlineIata))
        subscribeTrackingWithIata(operatingAirlineIata, trackingManager::trackOperatingAirlineChange)
    }

    private fun showEmptyUrlError() {
        showErrorDialog(errorUiModelFactory.emptyUrlError(operatingAirlineIata))
        subscribeTrackingWithIata(operatingAirlineIata, trackingManager::trackOperatingAirlineBound)
    }

    private fun showInvalidUrlError() {
        showErrorDialog(errorUiModelFactory.notYetOpenError(operatingAirlineIata))
        subscribeTrackingWithIata(operatingAirlineIata, trackingManager::trackOperatingAirlineEvent)
    }

    private fun showNotPossibleError() {
        showErrorDialog(errorUiModelFactory.notPossibleError(operatingAirlineIata))
        subscribeTrackingWithIata(operatingAirlineIata, trackingManager::trackAirlineBound)
    }

    private fun showNetworkError(errorMessage: String) {
        showErrorDialog(errorUiModelFactory.errorFromMessage(errorMessage))
        trackProcessingError()
    }

    // Shows the same notYetOpenError dialog as showInvalidUrlError but tracks through
    // trackAirlineBound, like showNotPossibleError.
    private fun showUnknownError() {
        showErrorDialog(errorUiModelFactory.notYetOpenError(operatingAirlineIata))
        subscribeTrackingWithIata(operatingAirlineIata, trackingManager::trackAirlineBound)
    }

    private fun showWindowClosedError() {
        showErrorDialog(errorUiModelFactory.windowClosedError())
        subscribeTracking(trackingManager::trackBoundAction)
    }

    // Shows the message as given, whether or not a tracking key is set; only the tracking call
    // depends on the key.
    fun handleErrorMessage(errorMessage: String) {
        showErrorDialog(errorUiModelFactory.errorFromMessage(errorMessage))
        trackingKey?.let {
            trackingManager.trackMessage(errorMessage)
        } ?: run {
            trackNetworkError()
        }
    }

    // Emits refresh right after starting the sync, so the refresh does not wait for the sync to
    // finish.
    fun restartCheckIn() {
        startCheckInOut()
        emitRefresh()
    }

    // andThen starts the upload only after the scan response has been posted, so the page hears
    // the scan result before any transfer status; results that are not Completed post the response
    // alone.
    fun handleScanResult(
        result: ScanState,
        sessionId: String,
    ) {
        onceCheckInWebMessageCreator
            .encodeScanDocumentResponse(result)
            .flatMapCompletable(::postWebMessageCompletable)
            .andThen(buildScanUploadCompletable(result, sessionId))
            .observeOn(schedulers.mainThread)
            .subscribeBy(onError = errorReportLogger::logException)
            .let(::addDisposable)
    }

    // Uses setValue internally, so it must be called on the main thread.
    fun handleCheckInUrlData(checkInUrlData: CheckInUrlData) = handleCheckInUrlResult(checkInUrlData)

    fun setFilePathCallbackValue(callback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = callback
    }

    fun setTrackingKey(trackingKey: String) {
        this.trackingKey = trackingKey
        trackingManager.trackKey(trackingKey)
    }

    fun storeSessionId(sessionId: String) {
        storeOnceSessionIdInteractor.execute(sessionId)
    }

    // Starts the CHECK_IN_OUT sync and keeps the disposable so it is cancelled together with the
    // view model.
    fun startCheckInOut() {
        triggerRefreshInteractor
            .observeSync(SyncTrigger.CHECK_IN_OUT)
            // completion needs no handling, only errors are reported
            .subscribe({}, errorReportLogger::logException)
            .let(::addDisposable)
    }

    // Writes LiveData with setValue, which is why every caller observes on the main thread first;
    // the URL data is stored after the events are emitted.
    private fun handleCheckInUrlResult(checkInUrlData: CheckInUrlData) {
        mutablePageState.value = onceCheckInWebMessageUiController
        if (checkInUrlData.shouldLoadInWebView) {
            emitWebEvent(WebViewEvent.LoadRequest(HttpRequest.Get(checkInUrlData.url)))
        } else {
            mutableUrlEvent.value = PublishEvent(checkInUrlData.url)
            emitRefresh()
        }

        this.checkInUrlData = checkInUrlData
    }

    private fun emitWebEvent(webViewEvent: WebViewEvent) {
        mutableWebMessage.value = PublishEvent(webViewEvent)
    }

    // postValue can be called from any thread, but several posts made before the main thread runs
    // are delivered as only the last one.
    private fun emitRefresh() {
        mutableRefreshEvent.postValue(PublishEvent(Unit))
    }

    private fun emitAuthState() {
        mutableEnabledState.postValue(PublishEvent(authStateProvider.isProfile()))
    }

    private fun emitWebMessageEvent(message: String) {
        // May be called from any thread; each message is set on the main thread in the order it
        // was posted, so every message is delivered.
        schedulers.mainThread.scheduleDirect {
            mutableWebMessage.value = PublishEvent(WebViewEvent.SendWebMessage(message))
        }
    }

    // fromAction defers posting until subscription, so the message goes out in its place within
    // the andThen and flatMap order.
    private fun postWebMessageCompletable(message: String): Completable {
        return Completable.fromAction { emitWebMessageEvent(message) }
    }

    // Encodes the transfer status for this document and session, then posts it like any other web
    // message.
    private fun postDocumentTransferMessage(
        documentId: String,
        sessionId: String,
        status: TransferStatus,
    ): Completable {
        return onceCheckInWebMessageCreator
            .encodeDocumentRequestStatus(
                docId = documentId,
                sessionId = sessionId,
                transferStatus = status,
            ).flatMapCompletable(::postWebMessageCompletable)
    }

    // An error in URL resolution, the upload or the READY message is replaced by a FAILURE
    // message, so the page hears a status and the outer chain fails only if encoding FAILURE
    // fails.
    private fun uploadDocument(
        documentJson: String,
        documentId: String,
        sessionId: String,
    ): Completable {
        return createCheckInUrlSingle()
            .flatMapCompletable { checkInUrl ->
                uploadDocumentInteractor
                    .execute(
                        document = documentJson,
                        checkinUrl = checkInUrl,
                        sessionId = sessionId,
                    ).andThen(
                        postDocumentTransferMessage(
                            documentId = documentId,
                            sessionId = sessionId,
                            status = TransferStatus.READY,
                        ),
                    )
            }.onErrorResumeNext {
                postDocumentTransferMessage(
                    documentId = documentId,
                    sessionId = sessionId,
                    status = TransferStatus.FAILURE,
                )
            }
    }

    // Only the Completed state carries a document; its id is reused as the document id in the
    // transfer status messages.
    private fun buildScanUploadCompletable(
        result: ScanState,
        sessionId: String,
    ): Completable {
        return if (result is ScanState.Completed) {
            val document = result.document
            uploadDocument(
                documentJson = scannedDocumentToJsonMapper.serialize(document),
                documentId = document.id,
                sessionId = sessionId,
            )
        } else {
            Completable.complete()
        }
    }

    // fromCallable defers resolution to subscription time and turns a thrown exception into an
    // error that uploadDocument's onErrorResumeNext catches.
    private fun createCheckInUrlSingle(): Single<URL> {
        return Single.fromCallable { resolveCheckInUrl() }
    }

    // Reads checkInUrlData when called, with null becoming an empty string before the resolver
    // sees it.
    private fun resolveCheckInUrl(): URL {
        return baseUrlConverter.resolveOrigin(checkInUrlData?.url.orEmpty())
    }

    // Throws NoSuchElementException when the bound holds no booking for the flight
    private fun Bound.findFlightById(flightId: String): FlightBooking {
        return flightBookings.first { it.flight.id == flightId }
    }

    // Any throwable outside these CheckInError cases, such as NoSuchElementException from the
    // flight lookup, falls through to showUnknownError.
    private fun handleCheckInError(throwable: Throwable) {
        when (throwable) {
            is CheckInError.CheckInNotPossible -> showNotPossibleError()
            is CheckInError.CheckInDataMismatch -> showDataMismatchError()
            is CheckInError.CheckInInvalidUrl -> showInvalidUrlError()
            is CheckInError.CheckInEmptyUrl -> showEmptyUrlError()
            is CheckInError.CheckInWindowClosed -> showWindowClosedError()
            is CheckInError.NoInternetConnection -> showNetworkError(throwable.message.orEmpty())
            is CheckInError.CheckInAkamaiError -> showAkamaiError()
            else -> showUnknownError()
        }
    }

    // Without a bound id this emits a single empty tracking object, so tracking still runs for URL
    // and PNR flows.
    private fun getBoundTrackingData(boundId: String?): Observable<BoundTrackingData> {
        return boundId?.let { getBoundTrackingDataInteractor.execute(it) }
            ?: Observable.just(BoundTrackingData.empty())
    }

    // No take is applied, so every emission of the tracking stream calls the action again;
    // tracking errors are only logged.
    private fun subscribeTracking(trackingAction: (BoundTrackingData) -> Unit) {
        getBoundTrackingData(boundId)
            .subscribe(
                { trackingAction.invoke(it) },
                { errorReportLogger.logException(it) },
            ).let(::addDisposable)
    }

    // Takes the IATA code as a parameter, so the value passed at call time is used even if the
    // field changes later.
    private fun subscribeTrackingWithIata(
        operatingAirlineIata: String,
        trackingAction: (String, BoundTrackingData) -> Unit,
    ) {
        getBoundTrackingData(boundId)
            .subscribe(
                { trackingAction.invoke(operatingAirlineIata, it) },
                { errorReportLogger.logException(it) },
            ).let(::addDisposable)
    }

    // These three helpers only choose which bound tracking call runs for processing, Akamai and
    // network errors.
    private fun trackProcessingError() {
        subscribeTracking(trackingManager::trackBoundExtra)
    }

    private fun trackAkamaiError() {
        subscribeTracking(trackingManager::trackBoundSelection)
    }

    private fun trackNetworkError() {
        subscribeTracking(trackingManager::trackBoundView)
    }

    // Assisted factory that supplies CheckInFragmentArgs when the view model is created for a
    // screen.
    @Suppress("NoMultipleFactories")
    @AssistedFactory
    interface CheckInViewModelFactory : BaseViewModel.Factory<CheckInViewModel, CheckInFragmentArgs>
}
