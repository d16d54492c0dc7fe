package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import app.staticpages.AlternateStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class CartRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideStaticPagesRepository(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static AlternateStaticPagesConfig provideCartRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns an AlternateStaticPagesConfig; bus and generalConfig are
    // forwarded in that order.
    return d(CoreFactory.provideStaticPagesRepository(bus, generalConfig));
  }
}
