package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.UiConfig;

public final class TokenStoreProvider implements e_2 {
  /**
   * Static factory method to invoke provideServicesConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static UiConfig provideTokenStore() {
    // Despite its name, this returns a UiConfig from provideServicesConfig.
    return d(CoreFactory.provideServicesConfig());
  }
}
