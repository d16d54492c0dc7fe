package app.di.providers;

import app.config2.GeneralConfig;

import tealium.TealiumAnalyticsConfig;

public final class ProvideProfileProvider implements Ky.e_2 {

  /**
   * Builds the analytics config from the general config through TealiumModule.
   */
  public static TealiumAnalyticsConfig provideSession(GeneralConfig generalConfig) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideAnalyticsConfig(generalConfig));
  }
}
