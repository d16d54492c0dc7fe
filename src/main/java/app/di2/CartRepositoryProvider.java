/*
 * Dagger Factory for AlternateStaticPagesConfig. get() combines the provided StaticPagesConfig and
 * ConfigSnapshot through CoreFactory.INSTANCE.provideStaticPagesRepository, and
 * checkNotNullFromProvides turns a null into a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import app.staticpages.AlternateStaticPagesConfig;
import staticconfig.StaticPagesConfig;

public final class CartRepositoryProvider implements Factory<AlternateStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  /**
   * Despite its name, this supplies a ConfigSnapshot, not a GeneralConfig as the neighbouring
   * static-pages factories use.
   */
  private final Provider<ConfigSnapshot> generalConfigProvider;

  public CartRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<ConfigSnapshot> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public AlternateStaticPagesConfig get() {
    // Dependencies are resolved on every call; nothing is cached in this factory.
    return provideCartRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesRepository(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static AlternateStaticPagesConfig provideCartRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesRepository(bus, generalConfig));
  }
}
