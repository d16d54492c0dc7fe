/*
 * Declares the injection method the receiver base calls on its component.
 */
package app.notification.markread;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

public interface MarkAsReadReceiverComponent {
  void injectReceiver(MarkAsReadActionReceiver marker);
}
