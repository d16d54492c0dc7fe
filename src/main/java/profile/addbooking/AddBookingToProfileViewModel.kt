/*
 * Holds the add-booking form's credentials, submits them to add a booking to the profile, and
 * reports the outcome to the screen through LiveData. The credentials start from the last stored
 * profile's first and last name, and the setters change them one field at a time.
 * addBookingToProfile runs on the main dispatcher and shows loading. On success it schedules a
 * background sync and posts a Result.Ok. On failure it shows an error banner chosen first by the
 * mapped error type, then by the exception class.
 */
package profile.addbooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.StaticFeatureFlags
import auth.AuthSession
import app.event.PublishEvent
import app.lifecycle.livedata.LiveDataFactory
import app.membership.usecase.LastProfileProvider
import app.membership.usecase.SessionChecker
import app.profile.booking.AddBookingToProfileInteractor
import app.sync.SyncScheduler
import app.sync.SyncTrigger
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import banner.BannerUiModel
import booking.AddBookingResult
import booking.BookingAddStatus
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.profile.domain.addBooking.UnsupportedBookingException
import dispatchers.DispatcherProvider
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import profile.ProfileData
import result.Result
import app.viewmodel.BaseViewModel

class AddBookingToProfileViewModel(
    private val bannerUiModelFactory: AddBookingBanners,
    private val errorTypeMapper: ErrorTypeMapper,
    private val addBookingToProfileInteractor: AddBookingToProfileInteractor,
    private val triggerSynchronizationInBackground: SyncScheduler,
    private val getLastProfileDataInteractor: LastProfileProvider,
    private val getIxviLiaProfileInteractor: SessionChecker,
    private val trackingManager: TrackingManager,
    private val dispatcherProvider: DispatcherProvider,
    private val featureConfig: StaticFeatureFlags,
    private val authPreferences: AuthSession,
) : BaseViewModel() {

    /**
     * Set only after a successful add, with postValue, so it can be written from any thread.
     */
    private val _bookingResult: MutableLiveData<Result> = MutableLiveData()
    val bookingResult: LiveData<Result> get() = _bookingResult

    /**
     * Starts from BannerUiModel.default, so clearUiModelFlags always has a value to copy.
     */
    private val _uiModel: MutableLiveData<BannerUiModel> = MutableLiveData(BannerUiModel.default)
    val uiModel: LiveData<BannerUiModel> get() = _uiModel

    private val _updateRequest: MutableLiveData<PublishEvent<UpdateAction>> = MutableLiveData()
    /**
     * Exposed as the MutableLiveData itself, unlike the other streams. It carries the GET_UPDATE
     * events from the network-error banner's action.
     */
    val updateRequest = _updateRequest

    /**
     * Fills only the first and last name, so the booking number stays at its PNRCredentials
     * default.
     */
    private fun getProfileCredentials(): PNRCredentials {
        return getLastProfileDataInteractor.getLastProfile()
            .toCredentials()
    }

    /**
     * The profile is read once, at construction. updateCredentials reads it again to check whether
     * the form is still untouched.
     */
    private val _pnrCredentials = LiveDataFactory.createLiveData(getProfileCredentials())
    val pnrCredentials: LiveData<PNRCredentials> get() = _pnrCredentials

    private val _refreshEvent: MutableLiveData<PublishEvent<Unit>> = MutableLiveData()
    val refreshEvent: LiveData<PublishEvent<Unit>> get() = _refreshEvent

    /**
     * Refresh needs both this flag and the feature flag, as checked in shouldRefresh.
     */
    private var autoRefreshEnabled: Boolean = true

    /**
     * Used for ErrorType.BlockedError: hides loading, shows the blocked banner and tracks that
     * screen.
     */
    private fun resetLoading() {
        loading().postValue(false)
        postUiModel(bannerUiModelFactory.akamaiBanner())
        trackingManager.trackScreen(ScreenRoute.AkamaiErrorBanner)
    }

    private fun onBookingAdded(successType: BookingAddStatus, bookingCode: String) {
        Logger.log("On booking added triggerRefresh")
        triggerSynchronizationInBackground.schedule(SyncTrigger.ADD_BOOKING_TO_PROFILE)
        val result = Result.Ok(successType = successType, pnr = bookingCode)
        _bookingResult.postValue(result)
        loading().postValue(false)
    }

    private fun handleEndpointGone(throwable: EndpointGoneException) {
        // Sets the value directly, so it must run on the main thread. processError switches to
        // dispatcherProvider.main before it calls this.
        loading().value = false
        // A null message becomes an empty string. The banner's action emits GET_UPDATE.
        postUiModel(bannerUiModelFactory.networkErrorBanner(throwable.localizedMessage.orEmpty()) {
            emitGetUpdate()
        })
    }

    private fun showGenericError() {
        loading().postValue(false)
        postUiModel(bannerUiModelFactory.noInternetBanner())
    }

    private fun handleError(throwable: Throwable) {
        loading().value = false
        postUiModel(bannerUiModelFactory.errorBanner(throwable.localizedMessage.orEmpty()))
    }

    private fun showUnsupportedBookingError(pnr: String) {
        loading().value = false
        postUiModel(bannerUiModelFactory.pnrErrorBanner(pnr))
        trackingManager.trackPnr(pnr)
    }

    /**
     * The mapped type wins over the exception class. For example, an EndpointGoneException that
     * the mapper classifies as ConnectionError shows the no-internet banner, not the network-error
     * banner.
     */
    private suspend fun processError(throwable: Throwable, pnr: String) {
        Logger.log("Error when adding booking to profile: ${throwable.localizedMessage}")
        withContext(dispatcherProvider.main) {
            when (errorTypeMapper.mapErrorType(throwable)) {
                is ErrorType.BlockedError -> resetLoading()
                is ErrorType.ConnectionError -> showGenericError()
                else -> when (throwable) {
                    is EndpointGoneException -> handleEndpointGone(throwable)
                    is UnsupportedBookingException -> showUnsupportedBookingError(pnr)
                    else -> handleError(throwable)
                }
            }
        }
    }

    private fun emitGetUpdate() {
        _updateRequest.value = PublishEvent(UpdateAction.GET_UPDATE)
    }

    private fun ProfileData.toCredentials(): PNRCredentials {
        return PNRCredentials(firstName = firstName, lastName = lastName)
    }

    fun hasIxviLiaProfile(): Boolean {
        return getIxviLiaProfileInteractor.hasValidSession()
    }

    /**
     * Falls back to default credentials when the LiveData holds null, so the setters always have a
     * base to copy.
     */
    val credentialsOrEmpty: PNRCredentials get() {
        return pnrCredentials.value ?: PNRCredentials()
    }

    fun shouldRefresh(): Boolean {
        return autoRefreshEnabled && featureConfig.isRefreshOnAddBookingEnabled()
    }

    fun clearUiModelFlags() {
        // Keeps the banner's content and only hides it.
        _uiModel.value = _uiModel.value?.copy(isVisible = false)
    }

    /**
     * Each setter replaces one field and keeps the other two.
     */
    fun setFirstName(firstName: String) {
        val cred = credentialsOrEmpty
        _pnrCredentials.value = cred.copy(firstName = firstName)
    }

    fun setLastName(lastName: String) {
        val cred = credentialsOrEmpty
        _pnrCredentials.value = cred.copy(lastName = lastName)
    }

    fun setNumber(number: String) {
        val cred = credentialsOrEmpty
        _pnrCredentials.value = cred.copy(number = number)
    }

    /** Early access (remember-login, as the early-access identities switch it) on or off. */
    fun setEarlyAccessUserEnabled(enabled: Boolean) = authPreferences.setRememberLogin(enabled)

    fun setAutoRefreshEnabled(value: Boolean) {
        autoRefreshEnabled = value
    }

    fun postUiModel(uiModel: BannerUiModel) {
        _uiModel.value = uiModel
    }

    fun addBookingToProfile(pnrCredentials: PNRCredentials) {
        viewModelScope.launch(dispatcherProvider.main) {
            loading().postValue(true)
            Logger.log("Add booking to profile")
            // The first onFailure rethrows cancellation before the second onFailure can run, so a
            // cancelled coroutine ends quietly instead of showing an error banner.
            runCatching {
                // Passes shouldRefresh() as read at submit time.
                addBookingToProfileInteractor.addBookingToProfile(pnrCredentials, shouldRefresh())
            }.onFailure {
                // Let coroutine cancellation propagate instead of treating it as an error
                if (it is CancellationException) throw it
            }.onSuccess {
                // Only AddBookingResult.Success is handled here. It schedules the sync, posts the
                // result and hides loading.
                when (it) {
                    is AddBookingResult.Success -> onBookingAdded(
                        it.addBookingSuccessType,
                        it.pnr,
                    )
                }
            }.onFailure {
                // pnrCredentials.number is passed so the unsupported-booking banner and tracking
                // can name the booking code.
                processError(it, pnrCredentials.number)
            }
        }
    }

    fun updateCredentials(pnrCredentials: PNRCredentials) {
        // Replaces the form only while it still equals the stored profile's credentials and the
        // incoming credentials are not empty. For example, if the user has typed a number, the
        // form no longer equals the profile's name-only credentials, so the incoming credentials
        // are ignored.
        if (_pnrCredentials.value == getProfileCredentials() && !pnrCredentials.isEmpty()) {
            _pnrCredentials.value = pnrCredentials
        }
    }

    fun triggerRefresh() {
        // Uses .value, so it must be called on the main thread. Each call posts a new event, even
        // when the payload is the same Unit.
        _refreshEvent.value = PublishEvent(Unit)
    }
}
