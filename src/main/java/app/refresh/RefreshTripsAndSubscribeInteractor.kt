package app.refresh

import auth.AuthState
import synchronization.SynchronizationType
import app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import io.reactivex.rxjava3.core.Completable

class RefreshTripsAndSubscribeInteractor(
    private val refreshTripsInteractor: TripRefresher,
    private val subscribeBookingsInteractor: RefreshPushNotificationTokenRepositoryProvider
) {

    /**
     * The subscribeBookings step runs after a successful refresh. It also runs after a failed one,
     * unless the token was invalidated, and the original error is rethrown afterwards.
     */
    fun refreshAndSubscribe(authState: AuthState, type: SynchronizationType): Completable =
        refreshTripsInteractor.refresh(authState, type)
            .onErrorResumeNext { handleRefreshError(it) }
            .andThen(subscribeBookingsInteractor.subscribeBookings())

    private fun handleRefreshError(throwable: Throwable): Completable =
        if (throwable is TokenInvalidatedException) {
            // An invalidated token skips subscribeBookings entirely.
            Completable.error(throwable)
        } else {
            subscribeBookingsInteractor.subscribeBookings().andThen(Completable.error(throwable))
        }
}
