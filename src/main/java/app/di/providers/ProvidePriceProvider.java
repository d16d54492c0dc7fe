package app.di.providers;

import app.dispatchers.DispatcherProvider;

import hC.O_2;

public final class ProvidePriceProvider implements Ky.e_2 {

  /**
   * Returns the scope that TealiumModule builds from the given dispatcher provider.
   */
  public static O_2 provideSession(DispatcherProvider dispatcherProvider) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideScope(dispatcherProvider));
  }
}
