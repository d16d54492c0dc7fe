/*
 * Decides which push subscriptions to report. With a push token and a profile auth state, it
 * returns one profile subscription keyed by the ucid. With a token but no profile, it returns
 * none. Without a token, it requests a token refresh and returns none. The getter reruns these
 * checks on every read.
 */
package pushnotification

import app.subscription.SubscriptionProvider
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import app.pushtoken.refresh.RefreshPushNotificationTokenInteractor
import app.preferences3.PushTokenChecker
import auth.AuthStateStream
import pnr.provider.FlightInfoProvider

internal class PushNotificationSubscriptions(
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
    private val authStateProvider: AuthStateStream,
    private val ucidProvider: FlightInfoProvider,
    private val refreshPushNotificationTokenInteractor: RefreshPushNotificationTokenInteractor
) : SubscriptionProvider {

    private fun getProfileSubscription() = Subscription(
        type = "profile",
        key = getUcid()
    )

    private fun isPushTokenRegistered() = isPushNotificationTokenExistsInteractor.hasPushToken()

    private fun getUcid() = ucidProvider.getUcid().value

    override val subscriptions: List<Subscription> get() = when {
        isPushTokenRegistered() && authStateProvider.isProfile() -> listOf(getProfileSubscription())
        isPushTokenRegistered() -> emptyList()
        else -> {
            refreshPushNotificationTokenInteractor.refreshPushNotificationToken()
            emptyList()
        }
    }
}
