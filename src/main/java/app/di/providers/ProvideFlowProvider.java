package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import hy.u_2;

import tealium.TealiumSessionIdSync;

public final class ProvideFlowProvider implements Factory<u_2> {
  private final Provider<TealiumSessionIdSync> sessionIdSyncProvider;

  public ProvideFlowProvider(Provider<TealiumSessionIdSync> sessionIdSyncProvider) {
    this.sessionIdSyncProvider = sessionIdSyncProvider;
  }

  @Override
  public u_2 get() {
    return provideSession(sessionIdSyncProvider.get());
  }

  /**
   * Builds the u_2 value that ProvideSessionProvider takes as its input.
   */
  public static u_2 provideSession(TealiumSessionIdSync sessionIdSync) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideTealium(sessionIdSync));
  }
}
