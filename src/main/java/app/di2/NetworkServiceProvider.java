package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigBundle;
import app.config2.ConfigSnapshot;
import app.config2.FeatureFlags2;
import app.config2.RefreshConfig;

public final class NetworkServiceProvider implements e_2 {
  /**
   * Static factory method to invoke provideAppConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static ConfigBundle provideNetworkService(ConfigSnapshot generalConfig,
      FeatureFlags2 configStore, RefreshConfig techConfig) {
    // Despite its name, this returns a ConfigBundle; the three configs are forwarded in their
    // declared order.
    return d(CoreFactory.provideAppConfig(generalConfig, configStore, techConfig));
  }
}
