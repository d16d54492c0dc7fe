/*
 * Turns incoming remote message data into notification metadata and routes each item.
 * Recommendation metadata goes to the silent handler, and everything else goes to the user-facing
 * interceptor. Errors are logged only when the message has no "messageSource" entry.
 */
package app.notification

import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.ErrorLog
import logging.Logger

/**
 * Handles the data of an incoming remote message
 */
class RemoteMessageHandler(
  private val creator: NotificationMetadataResolver,
  private val userNotificationInterator: UserNotificationInterceptor,
  private val silentNotificationInteractor: SilentNotificationHandler,
) {

  /**
   * Each handleRemoteData call adds its subscription here.
   */
  private val subscriptions = CompositeDisposable()

  fun handleRemoteData(data: Map<String, String>) {
    // resolve yields Optionals, and empty ones are dropped. concatMapCompletable handles the
    // remaining items strictly one after another, in order.
    subscriptions += creator.resolve(data)
      .filter { it.isPresent }
      .map { it.get() }
      .concatMapCompletable {
        // Only RecommendationMetadata takes the silent path. Every other subtype reaches
        // handleMetadata, which rejects anything that is not display metadata.
        when (it) {
          is NotificationMetadata.RecommendationMetadata -> silentNotificationInteractor.handleSilentNotification(it)
          else -> userNotificationInterator.handleMetadata(it)
        }
      }
      .subscribeBy(onError = { handleError(data, it) })
  }

  /**
   * When "messageSource" is present, the error is dropped with no log at all.
   */
  private fun handleError(data: Map<String, String>, throwable: Throwable) {
    if (isMissingMessageSource(data)) {
      logNotificationError(throwable)
    }
  }

  private fun isMissingMessageSource(data: Map<String, String>) = data["messageSource"] == null

  private fun logNotificationError(throwable: Throwable) {
    Logger.log("Error when handling notification - ${throwable.localizedMessage}")
    // Every error is logged, but only a NotificationError flagged reportNonFatal is also sent to
    // ErrorLog.
    if (throwable is NotificationError && throwable.reportNonFatal) {
      ErrorLog.e(throwable)
    }
  }
}
