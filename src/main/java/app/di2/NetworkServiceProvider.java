/*
 * Dagger Factory for ConfigBundle. get() reads a ConfigSnapshot, FeatureFlags2 and RefreshConfig
 * from their providers and passes them in that order to CoreFactory.INSTANCE.provideAppConfig. The
 * bundle is rebuilt on each call unless the binding is scoped elsewhere, and a null bundle becomes
 * a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigBundle;
import app.config2.ConfigSnapshot;
import app.config2.FeatureFlags2;
import app.config2.RefreshConfig;

public final class NetworkServiceProvider implements Factory<ConfigBundle> {
  private final Provider<ConfigSnapshot> generalConfigProvider;
  /**
   * Supplies FeatureFlags2; the field name does not reflect the type.
   */
  private final Provider<FeatureFlags2> configStoreProvider;
  private final Provider<RefreshConfig> techConfigProvider;

  public NetworkServiceProvider(Provider<ConfigSnapshot> generalConfigProvider, Provider<FeatureFlags2> configStoreProvider, Provider<RefreshConfig> techConfigProvider) {
    this.generalConfigProvider = generalConfigProvider;
    this.configStoreProvider = configStoreProvider;
    this.techConfigProvider = techConfigProvider;
  }

  @Override
  public ConfigBundle get() {
    // All three inputs are resolved fresh on every call, in the order the static method takes
    // them.
    return provideNetworkService(generalConfigProvider.get(), configStoreProvider.get(), techConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideAppConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static ConfigBundle provideNetworkService(ConfigSnapshot generalConfig,
      FeatureFlags2 configStore, RefreshConfig techConfig) {
    // The argument order here has to match provideAppConfig's parameters: snapshot, flags, then
    // RefreshConfig.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideAppConfig(generalConfig, configStore, techConfig));
  }
}
