/*
 * Dagger Factory for ConnectivityManager, obtained by passing the provided Context to
 * SystemServicesModule.Companion.getConnectivityManager.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context provider is queried each time, so no Context is retained by this factory.
    return provideConnectivityManager(contextProvider.get());
  }

  /**
   * Static factory method to invoke provideConnectivityManager(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if no ConnectivityManager comes back.
    return checkNotNullFromProvides(SystemServicesModule.Companion.getConnectivityManager(context));
  }
}
