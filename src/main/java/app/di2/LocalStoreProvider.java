/*
 * Dagger Factory for PendingIntentFactory. get() passes the provided NavigationIntentFactory to
 * ImplBindingModule.Companion.provideImpl, and checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.navigation7.PendingIntentFactory;
import intents.NavigationIntentFactory;

public final class LocalStoreProvider implements Factory<PendingIntentFactory> {
  /**
   * Holds a NavigationIntentFactory provider; the field name does not match the type.
   */
  private final Provider<NavigationIntentFactory> routeResolverProvider;

  public LocalStoreProvider(Provider<NavigationIntentFactory> routeResolverProvider) {
    this.routeResolverProvider = routeResolverProvider;
  }

  @Override
  public PendingIntentFactory get() {
    // The NavigationIntentFactory is fetched at call time, not at construction.
    return provideLocalStore(routeResolverProvider.get());
  }

  /**
   * Static factory method to invoke providePendingIntentFactory(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static PendingIntentFactory provideLocalStore(
      NavigationIntentFactory routeResolver) {
    return checkNotNullFromProvides(ImplBindingModule.Companion.provideImpl(routeResolver));
  }
}
