/*
 * Dagger Factory for FeatureFilter: get() passes the provided RemoteConfigItemSource to
 * CoreFactory.INSTANCE.provideDynamicFeatureConfig and returns the non-null result.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.FeatureFilter;
import app.setup.RemoteConfigItemSource;

public final class FlightRepositoryProvider implements Factory<FeatureFilter> {
  /**
   * Resolved on every get(), so each FeatureFilter is built from whatever source the provider
   * currently yields.
   */
  private final Provider<RemoteConfigItemSource> remoteConfigProvider;

  public FlightRepositoryProvider(Provider<RemoteConfigItemSource> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureFilter get() {
    return provideFlightRepository(remoteConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideDynamicFeatureConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static FeatureFilter provideFlightRepository(RemoteConfigItemSource remoteConfig) {
    // A null FeatureFilter becomes a NullPointerException here.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideDynamicFeatureConfig(remoteConfig));
  }
}
