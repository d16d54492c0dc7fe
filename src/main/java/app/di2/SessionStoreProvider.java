package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.FeatureFlags3;

public final class SessionStoreProvider implements e_2 {
  /**
   * Static factory method to invoke provideDataConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static FeatureFlags3 provideSessionStore() {
    // Despite its name, this returns FeatureFlags3 from provideDataConfig.
    return d(CoreFactory.provideDataConfig());
  }
}
