/*
 * Decides whether a message-center redirect may go ahead, returning Success or a Fail with a
 * reason chosen by the notification type. Types that carry a link are checked against a URL
 * filter. Baggage types ask whether the flight is active in its bound; on a miss they wait for a
 * sync to settle and ask once more. Sync state is read as the first emission of a global
 * sync-state stream, and a MESSAGE_CENTER sync is triggered only when none is pending. Most other
 * types pass at once.
 */
package messageCenter

import app.cyrozo.CyroZoChecker
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.urls.UrlFilter
import kotlinx.coroutines.delay
import notifications2.NotificationType
import reporting.ErrorReporter
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.reactive.awaitFirst
import sync.GlobalSyncStateInteractor
import sync.GlobalSyncState
import sync.SyncStatus
import redirect.RedirectData

/**
 * Holds no mutable state, so concurrent checks share only the injected collaborators.
 */
class MessageCenterRedirectConditionChecker(
    private val errorReportLogger: ErrorReporter,
    private val hasBaggageInteractor: CyroZoChecker,
    private val globalSyncStateInteractor: GlobalSyncStateInteractor,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val urlValidator: UrlFilter
) {

    /**
     * Takes just the first emitted value, so each call is a fresh snapshot and suspends until the
     * stream emits.
     */
    private suspend fun getCurrentSyncState(): GlobalSyncState = globalSyncStateInteractor.observeGlobalSyncState().awaitFirst()

    /**
     * Needs the Typed variant because only it carries boundId and flightId; await suspends until
     * the single reactive answer arrives.
     */
    private suspend fun checkHasBaggage(redirectData: RedirectData.Typed) =
        hasBaggageInteractor.isFlightActiveInBound(
            redirectData.boundId,
            redirectData.flightId
        ).await()

    /**
     * A wrong variant is reported and yields NO_DATA without touching sync. Typed data whose
     * flight is not yet found gets one sync wait and one recheck, and a second miss becomes
     * DATA_DOWNLOAD_FAILED.
     */
    private suspend fun isBaggageReady(redirectData: RedirectData): Result {
        if (redirectData !is RedirectData.Typed) {
            errorReportLogger.logException(IllegalArgumentException("Illegal redirect data for baggage check: $redirectData"))
            return Result.Fail(FailureReason.NO_DATA)
        }
        if (checkHasBaggage(redirectData)) {
            return Result.Success
        }

        // Baggage data may still be loading: wait for a sync to finish, then check once more.
        waitForSynchronizationDone()

        return if (checkHasBaggage(redirectData)) Result.Success
        else Result.Fail(FailureReason.DATA_DOWNLOAD_FAILED)
    }

    private suspend fun isSynchronizationInProgress(): Boolean {
        return getCurrentSyncState().status is SyncStatus.Pending
    }

    /**
     * Only RedirectData.Url supplies a url; any other variant reaches the filter as an empty
     * string, so the filter alone decides between Success and URL_INVALID.
     */
    private fun validateUrl(redirectData: RedirectData): Result {
        val url = (redirectData as? RedirectData.Url)?.url.orEmpty()
        return if (urlValidator.isAllowed(url)) {
            Result.Success
        } else {
            errorReportLogger.logException(IllegalArgumentException("Url is not provided"))
            Result.Fail(FailureReason.URL_INVALID)
        }
    }

    /**
     * Skipping the trigger while a sync is pending avoids stacking a second sync; the polling loop
     * in waitForSynchronizationDone then watches the pending one instead.
     */
    private suspend fun startSynchronizationIfNotInProgress() {
        if (isSynchronizationInProgress()) return
        // A new MESSAGE_CENTER sync is started only when none is pending; await suspends
        // until that sync completes.
        triggerRefreshInteractor.observeSync(SyncTrigger.MESSAGE_CENTER).await()
    }

    /**
     * After the optional trigger, state is polled every 500 ms, and the loop ends only when a
     * snapshot is not Pending. For example, a pending sync that finishes 1.2 s after the first
     * snapshot is seen on the third poll, after 1.5 s of delay.
     */
    private suspend fun waitForSynchronizationDone() {
        startSynchronizationIfNotInProgress()
        var synchronizationStatus = getCurrentSyncState()

        while (synchronizationStatus.status is SyncStatus.Pending) {
            delay(500L)
            synchronizationStatus = getCurrentSyncState()
        }
    }

    /**
     * The when is an expression over the enum with no else branch, so it must stay exhaustive: a
     * new NotificationType value will not compile until it is placed in one of these groups.
     */
    suspend fun checkCondition(redirectData: RedirectData): Result =
        when (redirectData.type) {
            NotificationType.OFFER_URL,
            NotificationType.DELAYED_LUGGAGE,
            NotificationType.DELAYED_LUGGAGE_RUSHED,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON,
            NotificationType.DELAYED_LUGGAGE_BUS_TRAIN -> validateUrl(redirectData)

            NotificationType.DIGITAL_BAGGAGE_RECEIPT,
            NotificationType.DELAYED_BAGGAGE -> isBaggageReady(redirectData)

            // Fails with UNUSED straight away and logs nothing, unlike the URL and baggage
            // failures.
            NotificationType.OFFER_NOURL -> Result.Fail(FailureReason.UNUSED)

            // These types, UNKNOWN among them, need no precondition and succeed without any I/O or
            // waiting.
            NotificationType.GATE_CHANGE,
            NotificationType.DEPARTURE_GATE_CHANGED,
            NotificationType.ETD_CHANGE,
            NotificationType.DELAY_AFTER_CKI_CLOSE,
            NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
            NotificationType.BUS_SERVICE_DELAY_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_DURING_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.CANCELLATION,
            NotificationType.FLIGHT_CANCELLATION,
            NotificationType.BUS_SERVICE_CANCELLATION,
            NotificationType.TRAIN_SERVICE_CANCELLATION,
            NotificationType.CHECKIN_OPEN,
            NotificationType.DELAY_REMOVED,
            NotificationType.BOARDING_OPEN,
            NotificationType.REBOOKING_INFO,
            NotificationType.MBP_INFO,
            NotificationType.MBP_INFO_STDBY,
            NotificationType.FLIGHT_NEXT_INFO,
            NotificationType.PAX_WAIT_LISTED,
            NotificationType.FLIGHT_REINSTATEMENT,
            NotificationType.CONNECTION_INFO_AT_RISK,
            NotificationType.CONNECTION_INFO_ACHIEVABLE,
            NotificationType.CONNECTION_INFO_UNACHIEVABLE,
            NotificationType.BAGGAGE_CLAIM,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY,
            NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_TRAIN,
            NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_BUS,
            NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL,
            NotificationType.BAGGAGE_DELIVERY_STARTED,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY2,
            NotificationType.OPR_TRAIN,
            NotificationType.WEB_CKI_INVITE,
            NotificationType.UNKNOWN,
            NotificationType.LIVE_ACTIVITY,
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
            NotificationType.PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT,
            NotificationType.RECOMMENDATIONS_RESPONSE,
            NotificationType.SEAT_CHANGE -> Result.Success
        }

    /**
     * NO_DATA marks a wrong data variant, DATA_DOWNLOAD_FAILED a miss after the sync retry,
     * URL_INVALID a filter rejection, and UNUSED the OFFER_NOURL type.
     */
    enum class FailureReason {
        DATA_DOWNLOAD_FAILED, NO_DATA, URL_INVALID, UNUSED
    }

    /**
     * Sealed, so callers can match Success and Fail exhaustively and read the cause from Fail.
     */
    sealed class Result {
        data object Success : Result()
        data class Fail(val cause: FailureReason) : Result()
    }
}
