/*
 * The component manager is created lazily and shared by generatedComponent and inject. Because
 * inject reaches it through generatedComponent, the first injection also creates the manager.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GroupAppMessagingService: builds the service component on first use and injects
 * the service's fields once, in onCreate, before the messaging service starts.
 */
public abstract class CardNotificationMapper extends FirebaseMessagingService
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager sees a fully constructed manager
   * written by another thread.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: once the manager is set, the outer check skips the lock, and the
    // inner check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later inject call does nothing.
      injected = true;
      ((GroupAppMessagingServiceComponent) generatedComponent())
          .injectGroupAppMessagingService(UnsafeCasts.<GroupAppMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
