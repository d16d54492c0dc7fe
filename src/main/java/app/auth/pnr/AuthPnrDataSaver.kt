/*
 * Persists a Pnr through AuthActions, using updatePnr when feature04 is on and addPnr otherwise.
 * The flag is read on each call, not when the Completable is subscribed.
 */
package app.auth.pnr

import app.config2.FeatureFlags2
import auth.AuthActions
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Completable

class AuthPnrDataSaver(
  private val authPnrDataPersister: AuthActions,
  private val featureConfig: FeatureFlags2
) {
  fun saveAuthPnrData(authPnrData: Pnr): Completable {
    return if (featureConfig.feature04) authPnrDataPersister.updatePnr(authPnrData)
    else authPnrDataPersister.addPnr(authPnrData)
  }
}
