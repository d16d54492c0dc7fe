/*
 * Dagger factory that builds a CalteVioNotificationIntents on each get. It constructs the instance
 * from values taken from the EntryBundleFactory and CalteVioArgsFactory providers, then sets the
 * PendingIntentFactory through PresenterSetters as a field injection.
 */
package app.notification.onboard;

import app.navigation3.EntryBundleFactory;
import app.navigation7.PendingIntentFactory;
import app.rensalix.hilt.CalteVioArgsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<CalteVioNotificationIntents> {
  private final Provider<EntryBundleFactory> entryBundleFactoryProvider;
  private final Provider<CalteVioArgsFactory> argsFactoryProvider;
  private final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

  public PresenterFactory(Provider<EntryBundleFactory> entryBundleFactoryProvider,
      Provider<CalteVioArgsFactory> argsFactoryProvider,
      Provider<PendingIntentFactory> pendingIntentFactoryProvider) {
    this.entryBundleFactoryProvider = entryBundleFactoryProvider;
    this.argsFactoryProvider = argsFactoryProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }

  @Override
  public CalteVioNotificationIntents get() {
    // Field injection follows construction, so the constructor runs before pendingIntentFactory is
    // assigned; nothing is cached, so each get call builds a new instance.
    CalteVioNotificationIntents instance = newInstance(entryBundleFactoryProvider.get(), argsFactoryProvider.get());
    PresenterSetters.setPendingIntentFactory(instance, pendingIntentFactoryProvider.get());
    return instance;
  }

  public static CalteVioNotificationIntents newInstance(
      EntryBundleFactory entryBundleFactory, CalteVioArgsFactory argsFactory) {
    return new CalteVioNotificationIntents(entryBundleFactory, argsFactory);
  }
}
