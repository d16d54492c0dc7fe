/*
 * Declares the one invocable action that refreshes the push notification token.
 */
package app.pushtoken.refresh

interface RefreshPushNotificationTokenRepository {
    operator fun invoke()
}
