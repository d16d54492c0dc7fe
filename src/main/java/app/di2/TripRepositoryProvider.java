/*
 * Dagger Factory for BaseLocalizedStaticPagesConfig. get() passes the provided StaticPagesConfig
 * and SupportedLocations to CoreFactory.INSTANCE.provideSupportedLocationsPages.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.staticpages.BaseLocalizedStaticPagesConfig;
import app.staticpages.SupportedLocations;
import staticconfig.StaticPagesConfig;

public final class TripRepositoryProvider implements Factory<BaseLocalizedStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  /**
   * Supplies SupportedLocations; this is the one static-pages factory here that takes it instead
   * of a config.
   */
  private final Provider<SupportedLocations> repositoryProvider;

  public TripRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<SupportedLocations> repositoryProvider) {
    this.busProvider = busProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BaseLocalizedStaticPagesConfig get() {
    // Both providers are queried on each call, in the order the static method expects.
    return provideTripRepository(busProvider.get(), repositoryProvider.get());
  }

  /**
   * Static factory method to invoke provideSupportedLocationsPages(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BaseLocalizedStaticPagesConfig provideTripRepository(StaticPagesConfig bus,
      SupportedLocations repository) {
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideSupportedLocationsPages(bus, repository));
  }
}
