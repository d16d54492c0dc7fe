/*
 * Dagger factory for a CoroutineScope: get fetches a DispatcherProvider, and the static
 * provideSession asks TealiumModule.INSTANCE.provideScope to build the scope from it.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import dispatchers.DispatcherProvider;

import kotlinx.coroutines.CoroutineScope;
public final class ProvidePriceProvider implements Factory<CoroutineScope> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidePriceProvider(Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideSession(dispatcherProviderProvider.get());
  }

  /**
   * Can be called without the factory; each call builds a new scope, and a null result throws a
   * NullPointerException.
   */
  public static CoroutineScope provideSession(DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideScope(dispatcherProvider));
  }
}
