/*
 * Holds the PNR login form state as LiveData and runs the login call. loginWithPnr clears
 * background work and replaces any earlier sync subscription, then observes the result on the
 * main-thread dispatcher. On success, loading is switched off and loginResult receives Result.Ok.
 * Each failure type is mapped to one banner model and, for most types, a tracking event.
 * Validation errors reported by the presenter also choose a single banner. Banners with buttons
 * push an Action into actionEvent. The credentials start from the recent auth state's names and
 * are edited field by field through copies.
 */
package app.pnr.ui

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import actions.Action
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pnr.Pnr
import banner.BannerUiModel
import app.cache2.Clearable
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.login.pnr.PnrCancelledException
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import app.dispatch.DispatcherProvider
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import app.event.PublishEvent
import livedata.toMutableLiveData
import logging.Logger
import app.auth.pnr.AlreadyLoggedInException
import app.auth.pnr.AuthStateProvider
import app.auth.pnr.ProfileBookingsSync
import result.Result
import app.tracking5.ScreenRoute
import tracking.TrackingManager
import app.pnr.validation.PnrValidationError
import viewmodel.BaseViewModel

class PnrLoginViewModel(
    private val pnrAuthenticator: ProfileBookingsSync,
    private val trackingManager: TrackingManager,
    private val coreSchedulers: DispatcherProvider,
    private val getRecentPnrDataInteractor: AuthStateProvider,
    private val bannerUiModelFactory: ErrorBannerProvider,
    private val taskInBackgroundCleaner: Clearable,
    private val errorTypeMapper: ErrorTypeMapper
) : BaseViewModel() {

    /**
     * Doubles as the busy flag read by isBusy. It is set by loginWithPnr and reset by every
     * outcome handler or by setBusy.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds only the latest sync subscription, which is disposed before a new one starts, so
     * callbacks from an older login cannot arrive.
     */
    private var disposable: Disposable? = null
    private val _loginResult = MutableLiveData<Result>()
    val loginResult: LiveData<Result> get() = _loginResult
    private val disposables = CompositeDisposable()
    /**
     * Starts with the recent auth state's first and last name and no number. prefillCredentials
     * compares against a fresh build of this same value.
     */
    private val _credentials = buildRecentCredentials().toMutableLiveData()
    val credentials: LiveData<PNRCredentials> get() = _credentials
    val pnrMissing = MutableLiveData<Boolean>()
    val pnrInvalid = MutableLiveData<Boolean>()
    val firstNameInvalid = MutableLiveData<Boolean>()
    val lastNameInvalid = MutableLiveData<Boolean>()
    private val _retryEvent = MutableLiveData<PublishEvent<Unit>>()
    val retryEvent: LiveData<PublishEvent<Unit>> get() = _retryEvent
    /**
     * Starts as the default model, so dismissBanner normally has a value to copy.
     */
    private val _bannerModel: MutableLiveData<BannerUiModel> = MutableLiveData(BannerUiModel.default)
    val bannerModel: LiveData<BannerUiModel> get() = _bannerModel
    val actionEvent = MutableLiveData<PublishEvent<Action>>()

    /**
     * Inside these with(loading) blocks only value belongs to loading. The banner and tracking
     * calls resolve to the view model and its fields.
     */
    private fun showOfflineError() {
        with(loading) {
            value = false
            showOfflineBanner()
            trackingManager.trackScreen(ScreenRoute.AkamaiErrorBanner)
        }
    }

    private fun showMaintenanceError() {
        with(loading) {
            value = false
            showMaintenanceBanner()
            trackingManager.trackAlreadyLoggedInError()
        }
    }

    private fun showEndpointGoneError(throwable: EndpointGoneException) {
        with(loading) {
            value = false
            showEndpointGoneBanner(throwable.localizedMessage ?: "")
            trackingManager.trackEndpointGoneError()
        }
    }

    /**
     * Used for ConnectionError, and unlike the other error paths it tracks nothing.
     */
    private fun showServiceError() {
        with(loading) {
            value = false
            showCancelledBanner()
        }
    }

    private fun showGenericError(throwable: Throwable) {
        with(loading) {
            value = false
            showGenericBanner(throwable.localizedMessage ?: "")
            trackingManager.trackGenericLoginError()
        }
    }

    private fun showCancelledError() {
        with(loading) {
            value = false
            showContactUsBanner()
            trackingManager.trackPnrCancelledError()
        }
    }

    private fun showNotFoundError(throwable: Throwable) {
        with(loading) {
            value = false
            showNotFoundBanner(throwable.localizedMessage ?: "")
            trackingManager.trackEntryNotFoundError()
        }
    }

    /**
     * Only logs, stops loading and publishes Ok.
     */
    private fun cleanAppState() {
        Logger.debug("App state successfully cleaned")
        loading.value = false
        _loginResult.value = Result.Ok()
    }

    private fun showOfflineBanner() {
        postUiModel(bannerUiModelFactory.akamaiBannerModel)
    }

    private fun showMaintenanceBanner() {
        postUiModel(bannerUiModelFactory.defaultErrorBanner)
    }

    /**
     * The button's lambda sets actionEvent to CONTACT_US when the banner action is invoked.
     */
    private fun showContactUsBanner() {
        postUiModel(
            bannerUiModelFactory.errorBannerWithAction {
                actionEvent.value = PublishEvent(Action.CONTACT_US)
            }
        )
    }

    private fun showRetryBanner() {
        postUiModel(bannerUiModelFactory.unavailableErrorBanner)
    }

    private fun showCleanupBanner() {
        postUiModel(bannerUiModelFactory.timeoutErrorBanner)
    }

    private fun showNotFoundBanner(throwableMessage: String) {
       postUiModel(
            bannerUiModelFactory.errorBannerWithMessage(throwableMessage)
        )
    }

    private fun showCancelledBanner() {
        postUiModel(bannerUiModelFactory.noInternetBannerModel)
    }

    private fun showGenericBanner(throwableMessage: String) {
        postUiModel(bannerUiModelFactory.errorBannerWithDetail(throwableMessage))
    }

    private fun showEndpointGoneBanner(throwableMessage: String) {
        postUiModel(
            bannerUiModelFactory.networkErrorBannerWithAction(
                throwableMessage = throwableMessage,
                action = { emitGetUpdate() }
            )
        )
    }

    private fun postUiModel(uiModel: BannerUiModel) {
        _bannerModel.value = uiModel
    }

    private fun buildRecentCredentials(): PNRCredentials {
        return PNRCredentials(
            firstName = getRecentPnrDataInteractor.getAuthState().firstName,
            lastName = getRecentPnrDataInteractor.getAuthState().lastName
        )
    }

    /**
     * Both checks use contains, so matching relies on the errors' equality.
     */
    private fun List<PnrValidationError>.hasSignInError(): Boolean =
        contains(PnrValidationError.InvalidFirstName) || contains(PnrValidationError.InvalidLastName)

    private fun List<PnrValidationError>.hasRecoverableError(): Boolean =
        contains(PnrValidationError.MissingPnr) || contains(PnrValidationError.InvalidPnr)

    fun dismissBanner() {
        // If the banner value were null, the result would stay null.
        _bannerModel.value = _bannerModel.value?.copy(
            isVisible = false
        )
    }

    fun loginWithPnr(pnrCredentials: PNRCredentials) {
        // postValue applies true later on the main thread, so isBusy can still read false right
        // after this call.
        loading.postValue(true)
        Logger.debug(
            "loginWithPNRCredentials"
        )
        // The background work is cleared and the previous sync is disposed before the new
        // subscription replaces it.
        taskInBackgroundCleaner.clear()
        disposable?.dispose()
        disposable = pnrAuthenticator.syncPnr(
            Pnr(
                pnrCredentials.number,
                pnrCredentials.firstName,
                pnrCredentials.lastName
            )
        )
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                { cleanAppState() },
                { handleLoginError(it) }
            )
        // Adding each subscription to the composite lets onCleared stop a sync that is still
        // running.
        disposable?.let {
            disposables.add(it)
        }
    }

    fun handleLoginError(throwable: Throwable) {
        Logger.error("Error when authenticate with pnr : ${throwable.localizedMessage}")
        val errorType = errorTypeMapper.mapErrorType(throwable)
        // The mapped error type is checked before the exception class. For example, an
        // EntryNotFoundException that maps to BlockedError shows the offline banner, not the
        // not-found banner.
        when {
            errorType is ErrorType.BlockedError -> showOfflineError()
            errorType is ErrorType.ConnectionError -> showServiceError()
            throwable is AlreadyLoggedInException -> showMaintenanceError()
            throwable is EntryNotFoundException -> showNotFoundError(throwable)
            throwable is EndpointGoneException -> showEndpointGoneError(throwable)
            throwable is PnrCancelledException -> showCancelledError()
            else -> showGenericError(throwable)
        }
    }

    fun emitGetUpdate() {
        actionEvent.value = PublishEvent(Action.GET_UPDATE)
    }

    /**
     * A recoverable error wins over a sign-in error. For example, [InvalidPnr, InvalidFirstName]
     * shows only the cleanup banner. A list matching neither check leaves the banner unchanged.
     */
    fun handleLoginErrors(errorList: List<PnrValidationError>) {
        when {
            errorList.hasRecoverableError() -> showCleanupBanner()
            errorList.hasSignInError() -> showRetryBanner()
        }
    }

    fun setFirstName(firstName: String) {
        // Each setter copies currentCredentials, so a null value starts from an empty
        // PNRCredentials.
        _credentials.value = currentCredentials().copy(firstName = firstName)
    }

    fun setLastName(lastName: String) {
        _credentials.value = currentCredentials().copy(lastName = lastName)
    }

    fun setNumber(number: String) {
        _credentials.value = currentCredentials().copy(number = number)
    }

    fun prefillCredentials(pnrCredentials: PNRCredentials) {
        // The credentials are replaced only while the form still equals the recent-data default
        // and the given credentials are not empty. For example, once the user has typed a number,
        // the form no longer matches and prefilling is skipped.
        if (_credentials.value == buildRecentCredentials() && !pnrCredentials.isEmpty()) {
            _credentials.value = pnrCredentials
        }
    }

    fun retry() {
        // Wrapped in a PublishEvent so the retry is delivered as a single event.
        _retryEvent.value = PublishEvent(Unit)
    }

    override fun onCleared() {
        // Disposing the composite stops a pending sync, so neither cleanAppState nor
        // handleLoginError runs after the view model is cleared.
        disposables.clear()
    }

    fun currentCredentials() = credentials.value ?: PNRCredentials()

    /** A login is running (loading is on). */
    fun isBusy(): Boolean = loading.value == true

    /**
     * Unlike loginWithPnr's postValue, this sets the value at once, which LiveData allows only on
     * the main thread.
     */
    fun setBusy(busy: Boolean) {
        loading.value = busy
    }
}
