/*
 * Dagger factory that yields a TealiumConfig. Each get call pulls the Application, RefreshConfig
 * and TealiumAnalyticsConfig from their providers and hands them to the static provideSession,
 * which asks TealiumModule.INSTANCE to build the config. Nothing is cached here, so every get
 * builds a fresh config.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import app.config2.RefreshConfig;

import android.app.Application;

import com.tealium.core.TealiumConfig;

import tealium.TealiumAnalyticsConfig;

public final class ProvideBootstrapProvider implements Factory<TealiumConfig> {
  private final Provider<Application> applicationProvider;
  private final Provider<RefreshConfig> refreshConfigProvider;
  private final Provider<TealiumAnalyticsConfig> analyticsConfigProvider;

  public ProvideBootstrapProvider(Provider<Application> applicationProvider, Provider<RefreshConfig> refreshConfigProvider, Provider<TealiumAnalyticsConfig> analyticsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.refreshConfigProvider = refreshConfigProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public TealiumConfig get() {
    return provideSession(applicationProvider.get(), refreshConfigProvider.get(), analyticsConfigProvider.get());
  }

  /**
   * Combines the application, refresh config and analytics config into the TealiumConfig that
   * TealiumModule returns.
   */
  public static TealiumConfig provideSession(Application application, RefreshConfig refreshConfig,
      TealiumAnalyticsConfig analyticsConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null config.
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideTealiumConfig(application, refreshConfig, analyticsConfig));
  }
}
