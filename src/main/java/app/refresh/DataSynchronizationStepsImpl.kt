/*
 * Runs one data synchronization pass: a metadata refresh in parallel with a chain of trip steps,
 * followed by a set of independent refreshes. Most steps swallow their own errors with
 * onErrorComplete, so the only error that can reach the caller comes from the trip refresh. That
 * same error also decides whether the closing refreshes run. The private builders only assemble
 * Completables and do no work until sync's result is subscribed.
 */
package app.refresh

import auth.AuthState
import synchronization.DataSynchronizationSteps
import synchronization.SynchronizationType
import app.mds.MdsRefreshInteractor
import app.migration.MigrateBookingServiceInteractor
import app.boardingpass.RefreshBoardingPassesInteractor
import app.lorvato.VoucherSynchronizerInteractor
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import messageCenter.MessageCenterLoadNetworkMessagesInteractor
import onboard.CalteVioPreDownloadTrigger
import profile.pastBookings.PastBookingsSynchronizerInteractor

class DataSynchronizationStepsImpl(
    private val mdsRefreshInteractor: app.mds.MdsRefreshInteractor,
    private val findAndMarkOutdatedTripsInteractor: FindAndMarkOutdatedTripsInteractor,
    private val migrateBookingServiceInteractor: MigrateBookingServiceInteractor,
    private val refreshTripsAndSubscribeInteractor: RefreshTripsAndSubscribeInteractor,
    private val refreshBoardingPassesInteractor: RefreshBoardingPassesInteractor,
    private val refreshCalteVioInteractor: CalteVioPreDownloadTrigger,
    private val messageCenterLoadNetworkMessagesInteractor: MessageCenterLoadNetworkMessagesInteractor,
    private val voucherSynchronizerInteractor: VoucherSynchronizerInteractor,
    private val pastBookingsSynchronizerInteractor: PastBookingsSynchronizerInteractor
) : DataSynchronizationSteps {

    override fun sync(authState: AuthState, type: SynchronizationType): Completable {
        // mergeArrayDelayError subscribes both parts together and reports an error only after both
        // have finished, so a failed trip chain does not cut the metadata refresh short.
        return Completable.mergeArrayDelayError(refreshMds(), runSynchronization(authState, type))
    }

    /**
     * Errors are dropped here, so this half of the merge can never fail sync.
     */
    private fun refreshMds(): Completable = rxCompletable { mdsRefreshInteractor.refresh() }.onErrorComplete()

    // If the trip steps fail, the remaining refreshes still run before the error is passed on,
    // except when the token was invalidated.
    private fun runSynchronization(
        authState: AuthState,
        type: SynchronizationType
    ): Completable =
        markOutdatedTrips()
            .andThen(migrateBookings(authState))
            .andThen(refreshTrips(authState, type))
            .onErrorResumeNext { handleSynchronizationError(it, authState) }
            .andThen(refreshAll(authState))

    private fun handleSynchronizationError(
        throwable: Throwable,
        authState: AuthState
    ): Completable =
        if (throwable is TokenInvalidatedException) {
            Completable.error(throwable)
        } else {
            refreshAll(authState).andThen(Completable.error(throwable))
        }

    private fun refreshAll(authState: AuthState): Completable =
        Completable.mergeArrayDelayError(
            refreshMessageCenter(),
            refreshBoardingPasses(authState),
            refreshCalteVio(),
            refreshVouchers(authState),
            refreshValleVel(authState)
        )

    private fun markOutdatedTrips(): Completable =
        findAndMarkOutdatedTripsInteractor
            .findAndMarkOutdatedTrips()
            .onErrorComplete()

    private fun refreshVouchers(authState: AuthState): Completable =
        rxCompletable { voucherSynchronizerInteractor(authState) }.onErrorComplete()

    private fun migrateBookings(authState: AuthState): Completable =
        migrateBookingServiceInteractor
            .migrate(authState)
            .onErrorComplete()

    private fun refreshBoardingPasses(authState: AuthState): Completable =
        refreshBoardingPassesInteractor
            .synchronize(authState)
            .onErrorComplete()

    /**
     * This step has no onErrorComplete, so its failure reaches handleSynchronizationError.
     */
    private fun refreshTrips(
        authState: AuthState,
        type: SynchronizationType
    ): Completable = refreshTripsAndSubscribeInteractor.refreshAndSubscribe(authState, type)

    private fun refreshCalteVio(): Completable =
        refreshCalteVioInteractor
            .start()
            .onErrorComplete()

    private fun refreshMessageCenter(): Completable =
        rxCompletable { messageCenterLoadNetworkMessagesInteractor.load() }
            .onErrorComplete()

    private fun refreshValleVel(authState: AuthState): Completable =
        rxCompletable { pastBookingsSynchronizerInteractor(authState) }
            .onErrorComplete()

}
