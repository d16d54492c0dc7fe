package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import app.staticpages.BaseRegionalStaticPagesConfig;
import app.staticpages.source.StaticPagesConfig;

public final class OrderRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideStaticPagesPresenter(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static BaseRegionalStaticPagesConfig provideOrderRepository(StaticPagesConfig bus,
      ConfigSnapshot generalConfig) {
    // Despite its name, this returns a BaseRegionalStaticPagesConfig; bus and generalConfig are
    // forwarded in that order.
    return d(CoreFactory.provideStaticPagesPresenter(bus, generalConfig));
  }
}
