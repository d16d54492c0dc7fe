/*
 * Dagger Factory for SecondaryStaticPagesConfig. Each get() passes the provided StaticPagesConfig
 * and GeneralConfig to CoreFactory.INSTANCE.provideStaticPagesProvider. A null result is rejected
 * with a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.GeneralConfig;
import app.staticpages.SecondaryStaticPagesConfig;
import staticconfig.StaticPagesConfig;

public final class ProfileRepositoryProvider implements Factory<SecondaryStaticPagesConfig> {
  /**
   * The StaticPagesConfig shared with the other static-pages factories, despite the field name.
   */
  private final Provider<StaticPagesConfig> busProvider;
  private final Provider<GeneralConfig> generalConfigProvider;

  public ProfileRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<GeneralConfig> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public SecondaryStaticPagesConfig get() {
    // Providers are read on every call; nothing is kept between calls.
    return provideProfileRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesProvider(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static SecondaryStaticPagesConfig provideProfileRepository(StaticPagesConfig bus,
      GeneralConfig generalConfig) {
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesProvider(bus, generalConfig));
  }
}
