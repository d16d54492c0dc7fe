package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import app.staticpages.SecondaryStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class ProfileRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideStaticPagesProvider(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static SecondaryStaticPagesConfig provideProfileRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a SecondaryStaticPagesConfig; bus and generalConfig are
    // forwarded in that order.
    return d(CoreFactory.provideStaticPagesProvider(bus, generalConfig));
  }
}
