package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.FeatureFlags;

public final class ConfigStoreProvider implements Factory<FeatureFlags> {
  public ConfigStoreProvider() {
  }

  @Override
  public FeatureFlags get() {
    return provideConfigStore();
  }

  /**
   * Static factory method to invoke provideConfigBuilder(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static FeatureFlags provideConfigStore() {
    // Despite its name, this returns FeatureFlags from provideConfigBuilder.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideConfigBuilder());
  }
}
