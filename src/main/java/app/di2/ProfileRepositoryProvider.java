package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import app.staticpages.SecondaryStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class ProfileRepositoryProvider implements Factory<SecondaryStaticPagesConfig> {
  private final Provider<StaticPagesConfig> busProvider;
  private final Provider<ConfigSnapshot> generalConfigProvider;

  public ProfileRepositoryProvider(Provider<StaticPagesConfig> busProvider, Provider<ConfigSnapshot> generalConfigProvider) {
    this.busProvider = busProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public SecondaryStaticPagesConfig get() {
    return provideProfileRepository(busProvider.get(), generalConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideStaticPagesProvider(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static SecondaryStaticPagesConfig provideProfileRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a SecondaryStaticPagesConfig; bus and generalConfig are
    // forwarded in that order.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesProvider(bus, generalConfig));
  }
}
