package messaging;

import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

/**
 * Cast target in CardNotificationMapper.inject: the component that fills the service's injected
 * fields.
 */
public interface GroupAppMessagingServiceComponent {
  void injectGroupAppMessagingService(GroupAppMessagingService service);
}
