/*
 * Saves the push token into DevicePreferences. The Provider is resolved, and the write done, only
 * when the returned Completable is subscribed, on the subscriber's thread.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable
import app.preferences3.DevicePreferences
import javax.inject.Provider

class PushTokenStore(private val devicePreferences: Provider<DevicePreferences>) {

  fun storePushToken(token: String): Completable {
    return Completable.fromAction { saveTokenAction(token) }
  }

  private fun saveTokenAction(token: String) {
    devicePreferences.get().pushToken = token
  }
}
