package app.notification.markread;

import app.notification.LazyNotificationManager;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

import hC.O_2;

import messagecenter.MessageCenterMarkMessageAsReadInteractor;

/**
 * Static setters that write straight into the receiver's fields. Each one overwrites any earlier
 * value, so a repeated call keeps only the last argument.
 */
public final class MarkAsReadReceiverInjector {
  public static void injectScope(MarkAsReadActionReceiver instance, O_2 scope) {
    instance.scope = scope;
  }

  public static void injectMarkMessageAsReadInteractor(MarkAsReadActionReceiver instance,
      MessageCenterMarkMessageAsReadInteractor markMessageAsReadInteractor) {
    instance.markMessageAsReadInteractor = markMessageAsReadInteractor;
  }

  public static void injectNotificationManager(MarkAsReadActionReceiver instance,
      LazyNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
