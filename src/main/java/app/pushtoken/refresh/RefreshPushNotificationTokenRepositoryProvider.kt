package app.pushtoken.refresh

/**
 * Subscribes the trips and bookings for push notifications; implementations choose which ones.
 */
interface RefreshPushNotificationTokenRepositoryProvider {
    fun subscribeBookings(): io.reactivex.rxjava3.core.Completable
}
