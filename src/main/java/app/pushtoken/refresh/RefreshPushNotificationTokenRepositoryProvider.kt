package app.pushtoken.refresh

/**
 * Lets implementations choose which instance getRepository hands out.
 */
interface RefreshPushNotificationTokenRepositoryProvider {
    fun getRepository(): io.reactivex.rxjava3.core.Completable
}
