/*
 * Injects the receiver's fields once per instance, on its first broadcast, guarded by a volatile
 * flag and a lock.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.ixlelia.lhgroupapp.feedback.localNotification.FenleRoFeedbackBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the FenleRoFeedbackBroadcastReceiver's fields from the application component the first
 * time it receives a broadcast; subclasses call super.onReceive before using them.
 */
public abstract class AfterFlightBaseReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that reads true also sees the fields the injection set.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // The first check skips the lock after injection; the second, inside the lock, stops two
    // concurrent first broadcasts from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((FenleRoFeedbackReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectFenleRoFeedbackBroadcastReceiver(UnsafeCasts.<FenleRoFeedbackBroadcastReceiver>unsafeCast(this));
          // Set only after injection returns, so a throwing injection leaves the flag false and
          // the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
