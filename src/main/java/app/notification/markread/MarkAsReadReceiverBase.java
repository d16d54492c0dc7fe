/*
 * Base broadcast receiver that injects its dependencies through the Hilt receiver component the
 * first time a broadcast arrives. The instance is cast to MarkAsReadActionReceiver, so that cast
 * fails for any other subclass.
 */
package app.notification.markread;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

public abstract class MarkAsReadReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag skips the lock once injected, and the second check under the lock stops
    // concurrent broadcasts from injecting twice.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((MarkAsReadReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((MarkAsReadActionReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
