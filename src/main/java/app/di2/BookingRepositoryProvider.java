/*
 * Dagger Factory for BaseStaticPagesConfig. Each get() takes a StaticPagesConfig and a
 * GeneralConfig from providers and passes them, in that order, to
 * CoreFactory.INSTANCE.provideStaticPagesConfigImpl. checkNotNullFromProvides rejects a null
 * result.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.GeneralConfig;
import app.staticpages.BaseStaticPagesConfig;
import staticconfig.StaticPagesConfig;

public final class BookingRepositoryProvider implements Factory<BaseStaticPagesConfig> {
  /**
   * Supplies a StaticPagesConfig, despite the field name; the same type feeds the other
   * static-pages factories.
   */
  private final Provider<StaticPagesConfig> busProvider;
  private final Provider<GeneralConfig> generalConfigProvider;

  public BookingRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<GeneralConfig> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public BaseStaticPagesConfig get() {
    // Both providers are read per call, so the result reflects their current values.
    return provideBookingRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesConfigImpl(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BaseStaticPagesConfig provideBookingRepository(StaticPagesConfig bus,
      GeneralConfig generalConfig) {
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesConfigImpl(bus, generalConfig));
  }
}
