package app.notification.markread;

import Jy.e_2;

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

  /**
   * Double-checked locking on the volatile flag runs injection at most once per receiver, even
   * when broadcasts arrive on several threads at once.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((MarkAsReadReceiverComponent) Gy.e_2.a(context)).injectReceiver((MarkAsReadActionReceiver) e_2.a(this));
          injected = true;
        }
      }
    }
  }
}
