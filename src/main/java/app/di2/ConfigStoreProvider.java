package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.FeatureFlags;

public final class ConfigStoreProvider implements e_2 {
  /**
   * Static factory method to invoke provideConfigBuilder(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static FeatureFlags provideConfigStore() {
    // Despite its name, this returns FeatureFlags from provideConfigBuilder.
    return d(CoreFactory.provideConfigBuilder());
  }
}
