/*
 * Static setters that assign each injected dependency directly to a field of a
 * MarkAsReadActionReceiver, so those receiver fields must stay non-private.
 */
package app.notification.markread;

import app.notification.LazyNotificationManager;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

import kotlinx.coroutines.CoroutineScope;

import messagecenter.MessageCenterMarkMessageAsReadInteractor;

public final class MarkAsReadReceiverInjector {
  public static void injectScope(MarkAsReadActionReceiver instance, CoroutineScope scope) {
    instance.coroutineScope = scope;
  }

  public static void injectMarkMessageAsReadInteractor(MarkAsReadActionReceiver instance,
      MessageCenterMarkMessageAsReadInteractor markMessageAsReadInteractor) {
    instance.messageCenterMarkMessageAsReadInteractor = markMessageAsReadInteractor;
  }

  public static void injectNotificationManager(MarkAsReadActionReceiver instance,
      LazyNotificationManager notificationManager) {
    // The LazyNotificationManager lands in the receiver's notificationCleaner field, whose name
    // differs from the parameter's.
    instance.notificationCleaner = notificationManager;
  }
}
