/*
 * Dagger factory for the Tealium instance: each get call fetches a TealiumSessionIdSync and passes
 * it through provideSession to TealiumModule.INSTANCE.provideTealium, with no caching of its own.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.tealium.core.Tealium;

import tealium.TealiumSessionIdSync;

public final class ProvideFlowProvider implements Factory<Tealium> {
  private final Provider<TealiumSessionIdSync> sessionIdSyncProvider;

  public ProvideFlowProvider(Provider<TealiumSessionIdSync> sessionIdSyncProvider) {
    this.sessionIdSyncProvider = sessionIdSyncProvider;
  }

  @Override
  public Tealium get() {
    return provideSession(sessionIdSyncProvider.get());
  }

  /**
   * Builds the Tealium instance that ProvideSessionProvider takes as its input.
   */
  public static Tealium provideSession(TealiumSessionIdSync sessionIdSync) {
    // A null from the module surfaces here as a NullPointerException rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideTealium(sessionIdSync));
  }
}
