package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.RefreshConfig;

public final class AuthStoreProvider implements Factory<RefreshConfig> {
  public AuthStoreProvider() {
  }

  @Override
  public RefreshConfig get() {
    return provideAuthStore();
  }

  /**
   * Static factory method to invoke provideTechConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static RefreshConfig provideAuthStore() {
    // Despite its name, this returns the RefreshConfig from provideTechConfig.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideTechConfig());
  }
}
