/*
 * Handles a new push token by persisting it on the dbIO scheduler and starting a PUSH_TOKEN_UPDATE
 * sync at the same time. Only one update runs at once: a newer token disposes the earlier
 * subscription first.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import app.dispatch.DispatcherProvider
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.ErrorLog

class PushTokenUpdater(
  private val storePushTokenInteractor: PushTokenStore,
  private val triggerRefreshInteractor: SyncCoordinator,
  private val coreSchedulers: DispatcherProvider
) {

  /**
   * Holds the update in progress, so the next call can cancel it before starting another.
   */
  private var tokenSubscription: Disposable? = null

  fun updatePushToken(token: String) {
    tokenSubscription?.dispose()
    // mergeArrayDelayError runs both Completables and waits for both before it signals an error. A
    // failing store therefore does not cancel the sync, and any error ends up in ErrorLog.
    tokenSubscription = Completable.mergeArrayDelayError(createStoreTokenCompletable(token), createRefreshCompletable()).subscribeBy(onError = { ErrorLog.reportError(it) })
  }

  private fun createStoreTokenCompletable(token: String): Completable {
    return token.let(storePushTokenInteractor::storePushToken)
      .subscribeOn(coreSchedulers.dbIO)
  }

  private fun createRefreshCompletable(): Completable = triggerRefreshInteractor.observeSync(SyncTrigger.PUSH_TOKEN_UPDATE)
}
