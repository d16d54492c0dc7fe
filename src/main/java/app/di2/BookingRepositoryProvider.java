package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import app.staticpages.BaseStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class BookingRepositoryProvider implements Factory<BaseStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  private final Provider<ConfigSnapshot> generalConfigProvider;

  public BookingRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<ConfigSnapshot> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public BaseStaticPagesConfig get() {
    return provideBookingRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesConfigImpl(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BaseStaticPagesConfig provideBookingRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a BaseStaticPagesConfig; bus and generalConfig are forwarded
    // in that order.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesConfigImpl(bus, generalConfig));
  }
}
