package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import app.staticpages.BaseRegionalStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class OrderRepositoryProvider implements Factory<BaseRegionalStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  private final Provider<ConfigSnapshot> generalConfigProvider;

  public OrderRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<ConfigSnapshot> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public BaseRegionalStaticPagesConfig get() {
    return provideOrderRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesPresenter(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BaseRegionalStaticPagesConfig provideOrderRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a BaseRegionalStaticPagesConfig; bus and generalConfig are
    // forwarded in that order.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesPresenter(bus, generalConfig));
  }
}
