/*
 * Injection runs inside onReceive, so a subclass's injected fields can be used only after
 * super.onReceive has run. inject casts this to LiveNotificationIntentReceiver, so any other
 * subclass fails there with a ClassCastException.
 */
package livenotification;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver;

/**
 * Hilt base of LiveNotificationIntentReceiver: fills its injected fields on the first broadcast.
 */
public abstract class LiveNotificationReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        // This is checked again under the lock so that two broadcasts racing past the first check
        // inject only once. The flag is volatile, so the unlocked check sees the write.
        if (!injected) {
          ((LiveNotificationReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((LiveNotificationIntentReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
