package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import app.staticpages.BaseStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class BookingRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideStaticPagesConfigImpl(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static BaseStaticPagesConfig provideBookingRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a BaseStaticPagesConfig; bus and generalConfig are forwarded
    // in that order.
    return d(CoreFactory.provideStaticPagesConfigImpl(bus, generalConfig));
  }
}
