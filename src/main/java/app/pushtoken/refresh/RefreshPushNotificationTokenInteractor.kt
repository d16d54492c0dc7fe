/*
 * Refreshes the push notification token by calling the repository's invoke operator.
 */
package app.pushtoken.refresh

class RefreshPushNotificationTokenInteractor(
    private val repository: RefreshPushNotificationTokenRepository
) {
    fun refreshPushNotificationToken() {
        return repository
            .invoke()
    }
}
