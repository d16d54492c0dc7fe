package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import app.analytics.TealiumSession;

import hy.u_2;

public final class ProvideSessionProvider implements Factory<TealiumSession> {
  private final Provider<u_2> tealiumProvider;

  public ProvideSessionProvider(Provider<u_2> tealiumProvider) {
    this.tealiumProvider = tealiumProvider;
  }

  @Override
  public TealiumSession get() {
    return provideSession(tealiumProvider.get());
  }

  /**
   * Delegates to the shared TealiumModule instance and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static TealiumSession provideSession(u_2 tealium) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideTealiumSession(tealium));
  }
}
