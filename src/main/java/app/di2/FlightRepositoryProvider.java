package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.FeatureFilter;
import app.setup.RemoteConfigItemSource;

public final class FlightRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideDynamicFeatureConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static FeatureFilter provideFlightRepository(RemoteConfigItemSource remoteConfig) {
    // Despite its name, this returns a FeatureFilter built from the remote config source.
    return d(CoreFactory.provideDynamicFeatureConfig(remoteConfig));
  }
}
