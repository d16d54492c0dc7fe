/*
 * Base for LocaleChangedReceiver: onReceive runs inject, which casts this to that receiver and
 * hands it to the component's injector, at most once per instance.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver;
import com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the LocaleChangedReceiver's fields from the application component the first time it
 * receives a broadcast; subclasses call super.onReceive before using them.
 */
public abstract class ShortcutReceiverBase extends BroadcastReceiver {
  /**
   * Volatile, so the unlocked first check sees a true written by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Rechecked under the lock, so two threads that both pass the first check inject only
        // once.
        if (!injected) {
          ((LocaleChangedReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectLocaleChangedReceiver(UnsafeCasts.<LocaleChangedReceiver>unsafeCast(this));
          // Set only after injection returns; if it throws, the next broadcast tries again.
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
