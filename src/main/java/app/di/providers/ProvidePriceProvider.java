package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import dispatchers.DispatcherProvider;

import hC.O_2;

public final class ProvidePriceProvider implements Factory<O_2> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidePriceProvider(Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public O_2 get() {
    return provideSession(dispatcherProviderProvider.get());
  }

  /**
   * Returns the scope that TealiumModule builds from the given dispatcher provider.
   */
  public static O_2 provideSession(DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideScope(dispatcherProvider));
  }
}
