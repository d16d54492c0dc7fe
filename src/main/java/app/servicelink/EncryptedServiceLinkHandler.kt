/*
 * Decrypts a partner app link, then adds the booking it carries to the app while navigating to the
 * check-in or reservation screen. When decryption fails, it logs, tracks, reports and navigates to
 * a fallback screen instead. handle starts one coroutine on the main dispatcher. On success it
 * starts a second, independent coroutine for the booking add and then switches to the io
 * dispatcher for navigation. The two coroutines have separate exception handlers, so a failed
 * booking add is only logged or reported and never counts as an app link failure.
 */
package app.servicelink

import app.auth.pnr.AlreadyLoggedInException
import app.auth.pnr.ProfileBookingsSync
import app.deeplink2.DeeplinkDecryptInteractor
import app.deeplink2.DeeplinkDecryptResult
import app.destination2.CheckInDestination
import app.destination2.EmptyNavigation
import app.destination2.ReservationDestination
import logging.ErrorLog
import logging.Logger
import app.navigation.NavigationPreferenceGate
import app.navigation7.AppNavigator
import app.pnr.PnrExistsInteractor
import app.pnr.Pnr
import app.profile.booking.AddBookingToProfileInteractor
import app.sync.SyncScheduler
import app.sync.SyncTrigger
import tracking.TrackingManager
import auth.AuthStateStream
import com.ixlelia.lhgroupapp.common.applink.AppLinkException
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.servicelink.ServiceLink.PartnerLink
import com.ixlelia.lhgroupapp.servicelink.ServiceLink.PartnerLink.CheckInLink
import com.ixlelia.lhgroupapp.servicelink.ServiceLink.PartnerLink.ManageMyBookingLink
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx3.await

/**
 * Decrypts and processes the universal app link.
 *
 * The handler adds the booking from the link to the app. If the booking cannot be added, no error is shown to the
 * user.
 */
class EncryptedServiceLinkHandler internal constructor(
    private val navigator: AppNavigator,
    private val trackingManager: TrackingManager,
    private val deeplinkDecryptInteractor: DeeplinkDecryptInteractor,
    private val addBookingToProfileInteractor: AddBookingToProfileInteractor,
    private val pnrAuthenticator: ProfileBookingsSync,
    private val authStateProvider: AuthStateStream,
    private val pnrExistsInteractor: PnrExistsInteractor,
    private val isOnboardingDoneInteractor: NavigationPreferenceGate,
    private val triggerSynchronizationInBackground: SyncScheduler,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Handles deeplinks data and add booking to the app if necessary.
     */
    fun handle(serviceLink: PartnerLink) {
        // The exception handler is part of this coroutine's context, so failures in decryption or
        // navigation that are not caught inside it are logged, tracked and reported rather than
        // handled here.
        coroutineScope.launch(
            context = dispatcherProvider.main + handleExceptionHandler
        ) {
            // Only Success and Failure are handled, and the result is used as the when subject so
            // that each branch sees the smart-cast type.
            when (val decryptedDeeplink = deeplinkDecryptInteractor(serviceLink.partnerId(), serviceLink.encryptedData())) {
                is DeeplinkDecryptResult.Success -> {
                    // launch returns at once, so navigation does not wait for the booking to be
                    // added and the two run at the same time.
                    addBookingInBackground(decryptedDeeplink)
                    navigateOnSuccess(serviceLink, decryptedDeeplink)
                }
                is DeeplinkDecryptResult.Failure -> {
                    Logger.log("It wasn't possible to retrieve data from universal app link, reason: ${decryptedDeeplink.error}")
                    trackingManager.trackAppLinkFailure()
                    // localizedMessage can be null, in which case an empty message is reported.
                    ErrorLog.report(AppLinkException.DecryptionFailure(decryptedDeeplink.error.localizedMessage ?: ""))
                    navigateOnFailure(serviceLink)
                }
            }
        }
    }

    /**
     * This is initialised at construction, before handle can be called, even though it is declared
     * below it.
     */
    private val handleExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            Logger.log("Error while processing universal app link: ${exception.localizedMessage}")
            trackingManager.trackAppLinkFailure()
            ErrorLog.report(AppLinkException.OtherError(exception.localizedMessage ?: ""))
        }

    /**
     * A check-in link with no usable data leads to an empty destination, while a manage-booking
     * link falls back to the generic reservation screen.
     */
    private suspend fun navigateOnFailure(link: PartnerLink) = withContext(context = dispatcherProvider.io) {
        when (link) {
            is CheckInLink -> navigator.navigate(
                to = EmptyNavigation(
                    wayOfEntry = FragmentWayOfEntry.APP_LINK
                )
            )
            is ManageMyBookingLink -> navigator.navigate(
                to = ReservationDestination.Fallback(
                    fragmentWayOfEntry = FragmentWayOfEntry.APP_LINK
                )
            )
        }
    }

    /**
     * This runs on the io dispatcher, so launchCheckInFlow and the navigator calls below are made
     * from that dispatcher too.
     */
    private suspend fun navigateOnSuccess(
        link: PartnerLink,
        decryptedData: DeeplinkDecryptResult.Success
    ) = withContext(context = dispatcherProvider.io) {
        val pnr = decryptedData.pnr
        // The manage-booking destination takes null as its second positional argument; the PNR and
        // names come from the decrypted payload.
        when (link) {
            is CheckInLink -> launchCheckInFlow(pnr = pnr, firstName = decryptedData.firstName, lastName = decryptedData.lastName)
            is ManageMyBookingLink -> navigator.navigate(
                to = ReservationDestination.Detailed(
                    pnr = pnr,
                    null,
                    firstName = decryptedData.firstName,
                    lastName = decryptedData.lastName,
                    fragmentWayOfEntry = FragmentWayOfEntry.APP_LINK
                )
            )
        }
    }

    /**
     * This is not a suspend function, so it runs in the caller's context, which is the io
     * dispatcher when reached from navigateOnSuccess.
     */
    private fun launchCheckInFlow(pnr: String, firstName: String, lastName: String) {
        Logger.log("Check-in flow for booking from check-in app link will be started")
        navigator.navigate(
            to = CheckInDestination(
                pnr = pnr,
                firstName = firstName,
                lastName = lastName,
                titleId = TitleId.CHECK_IN,
                fragmentWayOfEntry = FragmentWayOfEntry.APP_LINK
            )
        )
    }

    private fun addBookingInBackground(decryptedData: DeeplinkDecryptResult.Success) = coroutineScope.launch(
        context = dispatcherProvider.main + addBookingExceptionHandler
    ) {
        // This runs on the main dispatcher under addBookingExceptionHandler, so any throw in this
        // block is handled by handleAddBookingError.
        val pnrAlreadyInApp = pnrExistsInteractor.checkPnrExists(decryptedData.pnr)
        // Nothing is added when the PNR is already known or the onboarding gate does not allow it,
        // and no sync is scheduled in that case.
        if (pnrAlreadyInApp || isOnboardingDoneInteractor.isAllowed().not()) {
            Logger.log(
                message = "Booking from universal link already exists in the app or the user before onboarding"
            )
            return@launch
        }
        Logger.log("Booking from universal app link will be added to the app")
        // Without a profile the booking is authenticated through PNR sync; with a profile it is
        // attached to the profile instead.
        if (authStateProvider.isProfile().not()) {
            pnrAuthenticator.syncPnr(
                authPnrData = Pnr(
                    bookingCode = decryptedData.pnr,
                    firstName = decryptedData.firstName,
                    lastName = decryptedData.lastName
                )
            ).await()
            onBookingAdded(SyncTrigger.PNR_AUTHENTICATION)
        } else {
            addBookingToProfileInteractor.addBookingToProfile(
                pnrCredentials = PNRCredentials(
                    number = decryptedData.pnr,
                    firstName = decryptedData.firstName,
                    lastName = decryptedData.lastName
                )
            )
            // The sync trigger passed on records which of the two paths added the booking.
            onBookingAdded(SyncTrigger.ADD_BOOKING_TO_PROFILE)
        }
    }

    private fun onBookingAdded(trigger: SyncTrigger) {
        Logger.log("Booking from universal app link has been added")
        // The sync is only scheduled here and is not awaited.
        triggerSynchronizationInBackground.schedule(synchronizationTrigger = trigger)
    }

    private fun handleAddBookingError(throwable: Throwable) {
        // AlreadyLoggedInException is treated as harmless and only logged, while every other error
        // is also reported as AddBookingFailure.
        if (throwable is AlreadyLoggedInException) {
            Logger.log("Booking from universal app link is already in the app")
        } else {
            Logger.log("Error while adding booking from universal app link: ${throwable.localizedMessage}")
            ErrorLog.report(
                exception = AppLinkException.AddBookingFailure(
                    message = "Error while adding booking due to ${throwable.localizedMessage}"
                )
            )
        }
    }

    /**
     * Keeping this handler apart from handleExceptionHandler stops a failed booking add from
     * tracking an app link failure.
     */
    private val addBookingExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            handleAddBookingError(exception)
        }
}
