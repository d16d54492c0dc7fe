package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.UiConfig;

public final class TokenStoreProvider implements Factory<UiConfig> {
  public TokenStoreProvider() {
  }

  @Override
  public UiConfig get() {
    return provideTokenStore();
  }

  /**
   * Static factory method to invoke provideServicesConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static UiConfig provideTokenStore() {
    // Despite its name, this returns a UiConfig from provideServicesConfig.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideServicesConfig());
  }
}
