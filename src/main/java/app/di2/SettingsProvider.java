package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;

public final class SettingsProvider implements e_2 {
  /**
   * Static factory method to invoke provideGeneralConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static ConfigSnapshot provideSettings() {
    // Despite its name, this returns the ConfigSnapshot from provideGeneralConfig.
    return d(CoreFactory.provideGeneralConfig());
  }
}
