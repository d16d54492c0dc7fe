/*
 * Plugs the conditional PNR auto-logout into the sync flow, with observeStatus running
 * AutoLogoutPnrInteractor.executeAutoLogout.
 */
package app.auth.pnr

import app.sync.SyncStatusSource
import io.reactivex.rxjava3.core.Completable

class AutoLogoutPnrIfNeededImpl(private val autoLogoutPnrIfNeededInteractor: AutoLogoutPnrInteractor) : SyncStatusSource,
  AutoLogoutPnrIfNeededService {
  override fun observeStatus(): Completable {
    return autoLogoutPnrIfNeededInteractor.executeAutoLogout()
  }

  /**
   * Completes at once, so this source reports no separate progress work.
   */
  override fun observeProgress(): Completable {
    return Completable.complete()
  }
}
