package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.FeatureFlags3;

public final class SessionStoreProvider implements Factory<FeatureFlags3> {
  public SessionStoreProvider() {
  }

  @Override
  public FeatureFlags3 get() {
    return provideSessionStore();
  }

  /**
   * Static factory method to invoke provideDataConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static FeatureFlags3 provideSessionStore() {
    // Despite its name, this returns FeatureFlags3 from provideDataConfig.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideDataConfig());
  }
}
