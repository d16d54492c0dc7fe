package app.di.providers;

import app.config2.RefreshConfig;

import android.app.Application;

import hy.v_2;

import tealium.TealiumAnalyticsConfig;

public final class ProvideBootstrapProvider implements Ky.e_2 {

  /**
   * Combines the application, refresh config and analytics config into the v_2 value that
   * TealiumModule returns.
   */
  public static v_2 provideSession(Application application, RefreshConfig refreshConfig,
      TealiumAnalyticsConfig analyticsConfig) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideTealiumConfig(application, refreshConfig, analyticsConfig));
  }
}
