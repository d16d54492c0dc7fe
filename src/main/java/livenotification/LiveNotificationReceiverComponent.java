package livenotification;

import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver;

/**
 * Cast target in LiveNotificationReceiverBase.inject, used once per receiver instance.
 */
public interface LiveNotificationReceiverComponent {
  void injectReceiver(LiveNotificationIntentReceiver receiver);
}
