/*
 * One-method contract that fills a MessageCenterFragment's injected fields.
 */
package app.messagecenter;

import com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment;

public interface MessageCenterInjector {
  void inject(MessageCenterFragment fragment);
}
