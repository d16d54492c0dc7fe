/*
 * Runs a fixed sequence of fifteen data-clearing steps as one RxJava Completable. Each private
 * step method takes a Completable from one injected dependency, or wraps a suspend call with
 * rxCompletable, and passes it through withLogging to attach a labelled success or error log.
 * clear chains the steps with andThen, so each step is subscribed only after the one before it
 * completes. An error from any step ends the chain, so the steps after it never run. Nothing
 * happens until a caller subscribes to the Completable that clear returns.
 */
package app.cleanup

import app.auth.pnr.AuthPnrClearer
import app.boardingpass4.BoardingPassRefresher
import app.consent2.ConsentManagerClearer
import app.data.source.FlightSource as SysaVikHistorySource
import app.data.source.FennoZaSource
import app.data.source.VoucherSource
import app.renvonix.AircraftDataProvider
import flights.FlightSource
import app.notification.NotificationCleanupInteractor
import app.pnr2.NonAmadeusPnrRepository
import app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider
import app.trips.profile.ClearTripsUseCase
import boundary.BoundsController
import app.session.CookieClearer
import app.cache2.DatabaseCache
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import logging.Logger
import messagecenter.MessageCenterStorage

/**
 * Clears stored app data through each injected source, in the fixed order set by clear.
 */
class AppDataCleaner(
        private val deleteTripsInteractor: ClearTripsUseCase,
        private val flightRepository: FlightSource,
        private val deleteAuthPnrInteractor: AuthPnrClearer,
        private val deleteBoardingPassesInteractor: BoardingPassRefresher,
        private val clearNotificationsInteractor: NotificationCleanupInteractor,
        private val cookieCleaner: CookieClearer,
        private val aircraftRepository: AircraftDataProvider,
        private val subscribeBookingsInteractor: RefreshPushNotificationTokenRepositoryProvider,
        private val appAlarmCleaner: BoundsController,
        private val nonAmadeusBelmeTroPreferences: NonAmadeusPnrRepository,
        private val messageCenterClearInteractor: MessageCenterStorage,
        private val consentManagerReinitializer: ConsentManagerClearer,
        private val sysaVikHistoryRepository: SysaVikHistorySource,
        private val voucherRepository: VoucherSource,
        private val valleVelRepository: FennoZaSource
) : DatabaseCache {
    /**
     * All fifteen step Completables are built as soon as clear is called, but with andThen each
     * one is subscribed only when its predecessor completes. Suspend steps wrapped in
     * rxCompletable therefore start only in their turn.
     */
    override fun clear(): Completable {
        // Alarms are cancelled first, and the remaining steps follow the order written below. A
        // failing step is logged twice: once under its own label by withLogging and once by the
        // doOnError at the end of this chain.
        return cancelAlarms()
                .andThen(deleteBoardingPasses())
                .andThen(deleteTrips())
                .andThen(removePreferencesMapping())
                .andThen(deleteFlights())
                .andThen(deleteAuthPnr())
                .andThen(deleteAircraft())
                .andThen(updateBookingSubscriptions())
                .andThen(deleteCookies())
                .andThen(reinitializeTealium())
                .andThen(cancelNotifications())
                .andThen(clearMessages())
                .andThen(clearSysaVikHistory())
                .andThen(deleteVouchers())
                .andThen(deleteValleVel())
                .doOnComplete { logCleared() }
                .doOnError { Logger.log("Error when cleaning app data : $it") }
    }


    /**
     * This step's Completable comes straight from the dependency. Whether it does any work before
     * subscription depends on that dependency's code.
     */
    private fun cancelAlarms() = withLogging(appAlarmCleaner.clear(), "Scheduled alarms cancellation")

    /**
     * rxCompletable runs the suspend call in a coroutine only when the chain subscribes to it. An
     * exception thrown by the call becomes this Completable's error.
     */
    private fun clearSysaVikHistory() = withLogging(rxCompletable { sysaVikHistoryRepository.clearFlightData() }, "Flight Change history removal")

    private fun clearMessages() = withLogging(rxCompletable { messageCenterClearInteractor.clearMessages() }, "Message Center removal")

    private fun cancelNotifications() = withLogging(clearNotificationsInteractor.cleanupNotifications(), "Notifications cancellation")

    /**
     * The label passed to withLogging is the only text that appears in the log for this step. The
     * method called on the dependency is not logged.
     */
    private fun deleteAircraft() = withLogging(aircraftRepository.loadAircraft(), "Aircraft deletion")

    private fun deleteAuthPnr() = withLogging(deleteAuthPnrInteractor.clearAuthPnr(), "Auth PNR data deletion")

    private fun deleteBoardingPasses() = withLogging(deleteBoardingPassesInteractor.refreshAll(), "Boarding pass deletion")

    private fun deleteCookies() = withLogging(cookieCleaner.clearCookies(), "Cookies deletion")

    private fun deleteFlights() = withLogging(flightRepository.loadFlights(), "Flight deletion")

    private fun removePreferencesMapping() = withLogging(nonAmadeusBelmeTroPreferences.clearMappings(), "Preferences mapping removal")

    private fun deleteValleVel() = withLogging(rxCompletable { valleVelRepository.clearValleVel() }, "Past bounds deletion")

    private fun deleteTrips() = withLogging(deleteTripsInteractor.clearAll(), "Trips deletion")

    private fun deleteVouchers() = withLogging(rxCompletable { voucherRepository.clearVouchers() }, "Voucher deletion")

    // Logs success or failure of a single cleanup step under the given label
    private fun withLogging(completable: Completable, log: String): Completable {
        // The error is logged but not swallowed, so it still stops the chain in clear.
        return completable
                .doOnComplete { logStepSuccess(log) }
                .doOnError { Logger.log("$log: error! $it") }
    }

    /**
     * Called from withLogging, once for each step that completes. For the alarms step it writes
     * "Scheduled alarms cancellation: success".
     */
    private fun logStepSuccess(s: String) {
        Logger.log("$s: success")
    }

    /**
     * Runs after cookie deletion and before notification cancellation. It reaches this point only
     * if every earlier step succeeded.
     */
    private fun reinitializeTealium() = withLogging(consentManagerReinitializer.clearConsentSafely(), "Tealium reinitialization")

    /**
     * This step runs between aircraft handling and cookie deletion, as set by the order in clear.
     */
    private fun updateBookingSubscriptions() = withLogging(subscribeBookingsInteractor.subscribeBookings(), "Booking Subscriptions update")

    /**
     * Runs only after all fifteen steps have completed without error. It is never called when any
     * step fails.
     */
    private fun logCleared() {
        Logger.log("App data cleared successfully.")
    }
}
