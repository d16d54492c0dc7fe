package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.staticpages.BaseLocalizedStaticPagesConfig;
import app.staticpages.SupportedLocations;
import app.staticpages.source.StaticPagesConfig;

public final class TripRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideSupportedLocationsPages(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static BaseLocalizedStaticPagesConfig provideTripRepository(StaticPagesConfig bus,
      SupportedLocations repository) {
    // Despite its name, this returns a BaseLocalizedStaticPagesConfig built from the pages source
    // and the SupportedLocations instance.
    return d(CoreFactory.provideSupportedLocationsPages(bus, repository));
  }
}
