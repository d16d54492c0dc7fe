/*
 * Dagger factory that turns the current GeneralConfig into a TealiumAnalyticsConfig through
 * TealiumModule.INSTANCE.provideAnalyticsConfig, called afresh on every get.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import app.config2.GeneralConfig;

import tealium.TealiumAnalyticsConfig;

public final class ProvideProfileProvider implements Factory<TealiumAnalyticsConfig> {
  private final Provider<GeneralConfig> generalConfigProvider;

  public ProvideProfileProvider(Provider<GeneralConfig> generalConfigProvider) {
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public TealiumAnalyticsConfig get() {
    return provideSession(generalConfigProvider.get());
  }

  /**
   * Static entry point shared with get; it rejects a null module result with a
   * NullPointerException instead of returning it.
   */
  public static TealiumAnalyticsConfig provideSession(GeneralConfig generalConfig) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideAnalyticsConfig(generalConfig));
  }
}
