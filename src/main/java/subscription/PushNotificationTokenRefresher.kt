/*
 * Asks Firebase Messaging for the current token asynchronously and stores it in device preferences
 * on success. invoke returns before the task finishes, and a failed task is only logged.
 */
package subscription

import app.preferences3.DevicePreferences
import app.pushtoken.refresh.RefreshPushNotificationTokenRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger

class PushNotificationTokenRefresher(
    private val devicePreferences: DevicePreferences,
    private val firebaseMessaging: FirebaseMessaging
) : RefreshPushNotificationTokenRepository {

    override fun invoke() {
        firebaseMessaging.token.addOnCompleteListener { onTokenTaskComplete(it) }
    }

    private fun onTokenTaskComplete(task: Task<*>) {
        if (task.isSuccessful) {
            // The cast relies on the Firebase token task yielding a String result.
            devicePreferences.pushToken = task.result as String
            Logger.log("PushNotificationToken refreshed")
        } else {
            Logger.log("PushNotificationToken refresh failed")
        }
    }
}
