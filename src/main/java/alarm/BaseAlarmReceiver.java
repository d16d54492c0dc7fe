package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CalteVioAlarmReceiver: fills its injected fields from the application component the
 * first time it receives a broadcast; the receiver calls super.onReceive before using them.
 */
public abstract class BaseAlarmReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CalteVioAlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectCalteVioAlarmReceiver(UnsafeCasts.<CalteVioAlarmReceiver>unsafeCast(this));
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
