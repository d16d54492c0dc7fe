/*
 * Dagger Factory for BaseRegionalStaticPagesConfig. get() combines the provided StaticPagesConfig
 * and GeneralConfig through CoreFactory.INSTANCE.provideStaticPagesPresenter, and
 * checkNotNullFromProvides turns a null into a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.GeneralConfig;
import app.staticpages.BaseRegionalStaticPagesConfig;
import staticconfig.StaticPagesConfig;

public final class OrderRepositoryProvider implements Factory<BaseRegionalStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  /**
   * A GeneralConfig, like BookingRepositoryProvider, rather than the ConfigSnapshot taken by
   * CartRepositoryProvider.
   */
  private final Provider<GeneralConfig> generalConfigProvider;

  public OrderRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<GeneralConfig> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public BaseRegionalStaticPagesConfig get() {
    // Both dependencies are resolved per call.
    return provideOrderRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesPresenter(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BaseRegionalStaticPagesConfig provideOrderRepository(StaticPagesConfig bus,
      GeneralConfig generalConfig) {
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesPresenter(bus, generalConfig));
  }
}
