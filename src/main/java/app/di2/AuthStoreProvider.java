package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.RefreshConfig;

public final class AuthStoreProvider implements e_2 {
  /**
   * Static factory method to invoke provideTechConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static RefreshConfig provideAuthStore() {
    // Despite its name, this returns the RefreshConfig from provideTechConfig.
    return d(CoreFactory.provideTechConfig());
  }
}
